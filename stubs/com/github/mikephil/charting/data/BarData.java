// Stand-in for PhilJay MPAndroidChart 3.1 (not served): only what the report screens call.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets of a bar chart and the width of each bar, in x-axis units. */
public class BarData {
    private final List<BarDataSet> mDataSets;
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<BarDataSet> getDataSets() {
        return mDataSets;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /** Width of one group: a bar and its space per data set, plus the space between groups. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    /**
     * Puts the i-th entries of all data sets side by side as group i, the groups one group width
     * apart starting at fromX; each entry's x becomes the centre of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groups = 0;
        for (BarDataSet set : mDataSets) {
            groups = Math.max(groups, set.getEntries().size());
        }
        float x = fromX;
        for (int i = 0; i < groups; i++) {
            x += groupSpace / 2f;
            for (BarDataSet set : mDataSets) {
                x += barSpace / 2f;
                if (i < set.getEntries().size()) {
                    set.getEntries().get(i).setX(x + mBarWidth / 2f);
                }
                x += mBarWidth + barSpace / 2f;
            }
            x += groupSpace / 2f;
        }
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) {
            for (BarEntry e : set.getEntries()) {
                min = Math.min(min, e.getX() - mBarWidth / 2f);
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : mDataSets) {
            for (BarEntry e : set.getEntries()) {
                max = Math.max(max, e.getX() + mBarWidth / 2f);
            }
        }
        return max == -Float.MAX_VALUE ? 1f : max;
    }

    public float getYMax() {
        float max = 0f;
        for (BarDataSet set : mDataSets) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }

    /** Removes every entry of every data set. */
    public void clearValues() {
        for (BarDataSet set : mDataSets) {
            set.clear();
        }
    }
}
