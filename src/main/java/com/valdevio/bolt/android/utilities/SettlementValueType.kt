package com.valdevio.bolt.android.utilities

import android.content.Context
import androidx.annotation.StringRes
import com.valdevio.bolt.android.R

/**
 * How a settlement's host fees are counted (the valueType of its fee breakdown), and the heading
 * the settlement details show for them.
 */
enum class SettlementValueType(@StringRes private val title: Int) {
    PERCENTAGE(R.string.host_fees_percentage),
    FIXED(R.string.host_fees_fixed),
    UNKNOWN(R.string.host_fees);

    fun getTitle(context: Context): String = context.getString(title)
}
