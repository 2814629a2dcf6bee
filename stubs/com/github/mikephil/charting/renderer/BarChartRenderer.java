// Stand-in for PhilJay MPAndroidChart 3.1 (not served): only what the report screens call.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each entry of the chart's bar data as a bar, with its formatted value above it. */
public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        // All sets are drawn as flat rectangles. MPAndroidChart also skips sets made invisible and
        // can draw bar shadows and borders.
        for (BarDataSet set : data.getDataSets()) {
            mRenderPaint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                barRect(data, e);
                drawBar(c, mBarRect, mRenderPaint);
            }
        }
    }

    /** Draws one bar; subclasses change its shape. */
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        float density = mChart.getResources().getDisplayMetrics().density;
        for (BarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize() * density);
            mValuePaint.setTypeface(set.getValueTypeface());
            for (BarEntry e : set.getEntries()) {
                barRect(data, e);
                // The baseline sits 2 dp above the bar top, where MPAndroidChart leaves a 4.5 dp
                // gap.
                c.drawText(set.getValueFormatter().getFormattedValue(e.getY()), mBarRect.centerX(), mBarRect.top - 2 * density, mValuePaint);
            }
        }
    }

    private void barRect(BarData data, BarEntry e) {
        float half = data.getBarWidth() / 2f;
        mBarRect.set(mChart.pixelX(e.getX() - half), mChart.pixelY(e.getY() * mAnimator.getPhaseY()),
                mChart.pixelX(e.getX() + half), mChart.pixelY(0f));
    }
}
