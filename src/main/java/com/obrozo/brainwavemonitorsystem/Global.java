/*
 * Application subclass holding two package-visible strings, user and pwd.
 */
package com.obrozo.brainwavemonitorsystem;

import android.app.Application;

public class Global extends Application {
	String user, pwd;
}
