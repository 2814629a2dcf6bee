// Stand-in for PhilJay MPAndroidChart 3.1 (not served): only what the report screens call.
package com.github.mikephil.charting.components;

/** The chart's description text; the screens only switch it off. */
public class Description extends ComponentBase {
}
