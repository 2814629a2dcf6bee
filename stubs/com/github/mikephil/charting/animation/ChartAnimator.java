// Stand-in for PhilJay MPAndroidChart 3.1 (not served): only what the report screens call.
package com.github.mikephil.charting.animation;

/** How far an entry animation has run on each axis; without an animation both phases are 1. */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
