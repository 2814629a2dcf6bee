// Stand-in for PhilJay MPAndroidChart 3.1 (not served): only what the report screens call.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart: the renderer draws the bars into the view port, the chart draws the axis labels
 * and the legend around it. It does not zoom or scroll.
 */
public class BarChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridBackgroundPaint = new Paint();
    private DataRenderer mRenderer;
    private BarData mData;
    private boolean mFitBars = false;
    private boolean mPinchZoom = false;
    private boolean mScaleEnabled = true;
    private boolean mDrawGridBackground = false;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    public BarData getData() {
        return mData;
    }

    public BarData getBarData() {
        return mData;
    }

    public void setData(BarData data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Groups the data sets' entries side by side, see {@link BarData#groupBars}. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /**
     * Pinch zoom and scaling are only stored, since this stub handles no touches, so unlike the
     * library chart it never zooms, drags or highlights a tapped bar.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Resets zooming; the chart shows all of its data. */
    public void fitScreen() {
        invalidate();
    }

    /** Recomputes the axis ranges from the data. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (mFitBars) {
            xMin -= mData.getBarWidth() / 2f;
            xMax += mData.getBarWidth() / 2f;
        }
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(0f, mData.getYMax());
        mAxisRight.calculate(0f, mData.getYMax());
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    /** The pixel column of x on the x axis. */
    public float pixelX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * content.width();
    }

    /** The pixel row of y on the left axis. */
    public float pixelY(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - mAxisLeft.getAxisMinimum()) / (mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum()) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (mData == null) {
            mLabelPaint.setColor(Color.rgb(247, 189, 51));
            mLabelPaint.setTextSize(12 * density);
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mLabelPaint);
            return;
        }
        notifyDataSetChanged();
        float side = 40 * density;
        float bottom = (mXAxis.isEnabled() ? 20 * density : 0) + (mLegend.isEnabled() ? 28 * density : 0);
        // The margins are fixed in dp here, while the library measures its axis labels and legend
        // to work out these offsets.
        mViewPortHandler.setChartDimens(getWidth(), getHeight(), mAxisLeft.isEnabled() ? side : 0, 16 * density,
                mAxisRight.isEnabled() ? side : 0, bottom);
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        // Only bars and values are drawn, while the library also draws grid and axis lines, which
        // are on by default there.
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            style(mXAxis, density, Paint.Align.CENTER);
            float interval = axisInterval(mXAxis);
            float offset = mXAxis.isCenterAxisLabelsEnabled() ? interval / 2f : 0f;
            for (float x = mXAxis.getAxisMinimum(); x <= mXAxis.getAxisMaximum() + interval / 1000f; x += interval) {
                if (x + offset > mXAxis.getAxisMaximum()) {
                    break;
                }
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(x, mXAxis), pixelX(x + offset),
                        content.bottom + mLabelPaint.getTextSize() + 2 * density, mLabelPaint);
            }
        }
        drawYLabels(canvas, mAxisLeft, content.left - 4 * density, Paint.Align.RIGHT, density);
        drawYLabels(canvas, mAxisRight, content.right + 4 * density, Paint.Align.LEFT, density);
        // The description text, which the library draws in a corner by default, is never drawn by
        // this stub.
        if (mLegend.isEnabled()) {
            drawLegend(canvas, density);
        }
    }

    private float axisInterval(AxisBase axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        // Labels are spaced evenly over the range, while the library rounds the interval to a
        // round number, so its labels can fall elsewhere; for an axis from 0 to 7 with a label
        // count of 6, this gives steps of 1.4.
        float interval = range / (axis.getLabelCount() - 1);
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        return interval;
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float x, Paint.Align align, float density) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        style(axis, density, align);
        float interval = axisInterval(axis);
        for (float y = axis.getAxisMinimum(); y <= axis.getAxisMaximum() + interval / 1000f; y += interval) {
            float row = mViewPortHandler.getContentRect().bottom
                    - (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * mViewPortHandler.getContentRect().height();
            canvas.drawText(axis.getValueFormatter().getAxisLabel(y, axis), x, row, mLabelPaint);
        }
    }

    private void drawLegend(Canvas canvas, float density) {
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        mLabelPaint.setTextSize(mLegend.getTextSize() * density);
        mLabelPaint.setTypeface(mLegend.getTypeface());
        float form = mLegend.getFormSize() * density;
        // The legend always sits in one row from the bottom left, while the library can align,
        // orient and wrap it.
        float x = getPaddingLeft() + 8 * density;
        float y = getHeight() - mLegend.getYOffset() * density / 2f - form / 2f;
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (BarDataSet set : mData.getDataSets()) {
            formPaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, y, form / 2f, formPaint);
            } else if (mLegend.getForm() != Legend.LegendForm.NONE) {
                canvas.drawRect(x, y - form / 2f, x + form, y + form / 2f, formPaint);
            }
            x += form + mLegend.getFormToTextSpace() * density;
            String label = set.getLabel() != null ? set.getLabel() : "";
            mLabelPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y + mLabelPaint.getTextSize() / 3f, mLabelPaint);
            x += mLabelPaint.measureText(label) + mLegend.getXEntrySpace() * density;
        }
    }

    private void style(AxisBase axis, float density, Paint.Align align) {
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextSize(axis.getTextSize() * density);
        mLabelPaint.setTypeface(axis.getTypeface());
        mLabelPaint.setTextAlign(align);
    }
}
