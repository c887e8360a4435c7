// Replacement for the chart library's point style, which no registry here serves: the style Main2 names.
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE
}
