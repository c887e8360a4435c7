// Replacement for the chart library's chart renderer, which no registry here serves: it keeps the
// series renderers, the axis ranges and the margins that GraphicalView draws with. Setters for
// what it does not draw (titles, labels, grid, legend, colours, pan, zoom) keep nothing.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {
	private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
	private double xMin, xMax, yMin, yMax;
	private int[] margins = { 0, 0, 0, 0 };

	public void addSeriesRenderer(XYSeriesRenderer r) {
		renderers.add(r);
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public void setXAxisMin(double min) {
		xMin = min;
	}

	public double getXAxisMin() {
		return xMin;
	}

	public void setXAxisMax(double max) {
		xMax = max;
	}

	public double getXAxisMax() {
		return xMax;
	}

	public void setYAxisMin(double min) {
		yMin = min;
	}

	public double getYAxisMin() {
		return yMin;
	}

	public void setYAxisMax(double max) {
		yMax = max;
	}

	public double getYAxisMax() {
		return yMax;
	}

	/** Keeps the caller's array, top, left, bottom, right, so later writes to it still count. */
	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	public int[] getMargins() {
		return margins;
	}

	public void setChartTitleTextSize(float size) {
	}

	public void setXTitle(String title) {
	}

	public void setYTitle(String title) {
	}

	public void setAxesColor(int color) {
	}

	public void setAxisTitleTextSize(float size) {
	}

	public void setXLabelsColor(int color) {
	}

	public void setYLabelsColor(int scale, int color) {
	}

	public void setXLabelsAlign(Paint.Align align) {
	}

	public void setYLabelsAlign(Paint.Align align) {
	}

	public void setLabelsTextSize(float size) {
	}

	public void setLabelsColor(int color) {
	}

	public void setShowGrid(boolean show) {
	}

	public void setMarginsColor(int color) {
	}

	public void setBackgroundColor(int color) {
	}

	public void setApplyBackgroundColor(boolean apply) {
	}

	public void setGridColor(int color) {
	}

	public void setPointSize(float size) {
	}

	public void setShowLegend(boolean show) {
	}

	public void setPanEnabled(boolean x, boolean y) {
	}

	public void setZoomEnabled(boolean x, boolean y) {
	}
}
