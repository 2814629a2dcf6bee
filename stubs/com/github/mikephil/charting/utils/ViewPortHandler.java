// Stand-in for PhilJay MPAndroidChart 3.1 (not served): only what the report screens call.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of the chart view that holds the plot, inside the room left for labels. */
public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();

    public void setChartDimens(float width, float height, float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, width - offsetRight, height - offsetBottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }
}
