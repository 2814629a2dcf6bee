// Stand-in for PhilJay MPAndroidChart 3.1 (not served): only what the report screens call.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Labels position i with the i-th string; positions outside the list get no label. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values != null ? new ArrayList<>(values) : new ArrayList<>();
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < mValues.size() ? mValues.get(index) : "";
    }
}
