/*
 * Creates and reads one SQLite table, Users, whose rows hold an autoincrement _id, a date, a time
 * and twelve text columns declared not null. SQLiteOpenHelper runs onCreate the first time the
 * database is opened and onUpgrade when the requested version is higher than the stored one;
 * onUpgrade drops the table and rebuilds it empty. SelectAllData opens the database for reading
 * and copies rows into a string grid for callers.
 */
package com.obrozo.brainwavemonitorsystem;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBConnection extends SQLiteOpenHelper {
	
	private static final String DATABASE_NAME = "PhoneBookDB";
	private static final int DATABASE_VERSION = 1;
	
	/**
	 * Callers choose the file name and version here; the private constructors instead fix the name
	 * to PhoneBookDB.
	 */
	public DBConnection(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}
	
	private DBConnection(Context ctx){
		
		super(ctx,DATABASE_NAME,null,DATABASE_VERSION);
		
	}

	/**
	 * A version passed here replaces the constant 1, so a higher value triggers onUpgrade on the
	 * next open.
	 */
	private DBConnection(Context ctx,int version){
		
		super(ctx,DATABASE_NAME,null,version);
		
	}

	/**
	 * Column names shared by the CREATE statement and by code indexing the grid from
	 * SelectAllData; grid columns follow this declaration order.
	 */
	public interface UserSchema{
	     
	     public static final String TABLE_NAME = "Users";
	 	 public static final String ID = "_id";
	 	 public static final String Date = "date";
	 	 public static final String Time = "time";
	 	 public static final String Si = "Si";
	 	 public static final String At = "At";
	     public static final String Me = "Me";
	 	 public static final String Bl = "Bl";
	 	 public static final String Delta = "Delta";
	 	 public static final String Theta = "Theta";
	 	 public static final String LowAlpha = "LowAlpha";
	 	 public static final String HighAlpha = "HighAlpha";
	 	 public static final String LowBeta = "LowBeta";
	 	 public static final String HighBeta = "HighBeta";
	 	 public static final String LowGamma = "LowGamma";
	 	 public static final String MidGamma = "MidGamma";
}

	@Override
	public void onCreate(SQLiteDatabase db) {
		System.out.println("onCreate called");
		StringBuffer sql = new StringBuffer();
		
		// Yields fifteen columns in order: _id, date, time, then Si through MidGamma, each
		// declared text not null, so an insert that omits any of them fails.
		sql.append("CREATE TABLE ").append(UserSchema.TABLE_NAME).append(
				" (").append(UserSchema.ID).append(
				" INTEGER primary key autoincrement, ").append(
						UserSchema.Date).append(" date, ").append(
								UserSchema.Time).append(" time, ").append(
										UserSchema.Si).append(" text not null, ").append(
											UserSchema.At).append(" text not null, ").append(
												UserSchema.Me).append(" text not null, ").append(
													UserSchema.Bl).append(" text not null, ").append(
														UserSchema.Delta).append(" text not null, ").append(
															UserSchema.Theta).append(" text not null, ").append(
																UserSchema.LowAlpha).append(" text not null, ").append(
																	UserSchema.HighAlpha).append(" text not null, ").append(
																		UserSchema.LowBeta).append(" text not null, ").append(
																			UserSchema.HighBeta).append(" text not null, ").append(
																				UserSchema.LowGamma).append(" text not null, ").append(
																					UserSchema.MidGamma).append(" text not null ").append(");");
		db.execSQL(sql.toString());
		
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		System.out.println("onUpgrade is called");
		StringBuffer sql = new StringBuffer();
		
		// Dropping discards every stored row; onCreate below then recreates the table empty.
		sql.append("DROP TABLE IF EXISTS ").append(UserSchema.TABLE_NAME);
		db.execSQL(sql.toString());
		
		this.onCreate(db);
	}	
	public String [][] SelectAllData()
	{
		String [] [] arrData = null;
			
    	try
		{
    		SQLiteDatabase db = getReadableDatabase();
			String strSQL = "SELECT  * FROM " + UserSchema.TABLE_NAME;
			Cursor cursor = db.rawQuery(strSQL, null);	
			
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// only allocated when there is at least one row; an empty table yields null
					arrData = new String [cursor.getCount()][cursor.getColumnCount()];
					
					int i=0;
		            int j=0;
					
					do {  
						// Only columns 0 to 6 (_id, date, time, Si, At, Me, Bl) are copied, so the
						// other eight slots of each row stay null although the array is as wide as
						// the table; j stays 0 throughout. getString returns _id as its decimal
						// text.
						arrData[i][j+0] = cursor.getString(0);
						arrData[i][j+1] = cursor.getString(1);
						arrData[i][j+2] = cursor.getString(2);
						arrData[i][j+3] = cursor.getString(3);
						arrData[i][j+4] = cursor.getString(4);
						arrData[i][j+5] = cursor.getString(5);
						arrData[i][j+6] = cursor.getString(6);
						i++;
						
					} while (cursor.moveToNext());
				}
			}
	                        
	        // make sure to close the cursor
	        cursor.close();	     
	        return arrData;
	        
		}
		catch (Exception ee)
		{
			// Any exception, such as a database that cannot be opened, is reported as null, the
			// same value an empty table yields.
			return null;
		}

	}
	

}
