// Replacement for the chart library's chart view, which no registry here serves: it draws each
// series as a line in its renderer's colour and width, scaled to the axis ranges inside the margins.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	/**
	 * Draws only the connecting lines of each series, clipped inside the margins. AChartEngine's
	 * GraphicalView also draws axes, labels, grid, points and legend, which this stub never draws.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		int[] m = renderer.getMargins();
		float left = m[1], top = m[0];
		float w = getWidth() - m[1] - m[3], h = getHeight() - m[0] - m[2];
		double xMin = renderer.getXAxisMin(), yMin = renderer.getYAxisMin();
		double xSpan = renderer.getXAxisMax() - xMin, ySpan = renderer.getYAxisMax() - yMin;
		canvas.save();
		canvas.clipRect(left, top, left + w, top + h);
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			XYSeriesRenderer r = renderer.getSeriesRendererAt(s);
			paint.setColor(r.getColor());
			paint.setStrokeWidth(r.getLineWidth());
			for (int i = 1; i < series.getItemCount(); i++) {
				canvas.drawLine(left + (float) ((series.getX(i - 1) - xMin) / xSpan * w),
						top + h - (float) ((series.getY(i - 1) - yMin) / ySpan * h),
						left + (float) ((series.getX(i) - xMin) / xSpan * w),
						top + h - (float) ((series.getY(i) - yMin) / ySpan * h), paint);
			}
		}
		canvas.restore();
	}
}
