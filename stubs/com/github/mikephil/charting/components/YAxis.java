// Stand-in for PhilJay MPAndroidChart 3.1 (not served): only what the report screens call.
package com.github.mikephil.charting.components;

/** A vertical axis, left or right of the plot. */
public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f;

    public YAxisLabelPosition getPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    /** Room above the highest value, in percent of the range. */
    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        super.calculate(dataMin, dataMax + Math.abs(dataMax - dataMin) * mSpacePercentTop / 100f);
    }
}
