// Stand-in for PhilJay MPAndroidChart 3.1 (not served): only what the report screens call.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/** Text and visibility settings shared by axes, legend and description. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected Typeface mTypeface = null;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    /** In dp. */
    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float size) {
        mTextSize = Math.max(6f, Math.min(24f, size));
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
