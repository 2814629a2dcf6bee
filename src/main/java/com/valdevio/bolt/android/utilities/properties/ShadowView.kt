package com.valdevio.bolt.android.utilities.properties

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A white container that casts a shadow on what lies beneath it, such as the bar that holds the
 * bottom navigation.
 */
class ShadowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        if (background == null) setBackgroundColor(Color.WHITE)
        elevation = SHADOW_DP * resources.displayMetrics.density
    }

    private companion object {
        const val SHADOW_DP = 8
    }
}
