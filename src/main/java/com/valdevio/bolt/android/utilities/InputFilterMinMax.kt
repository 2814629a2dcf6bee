package com.valdevio.bolt.android.utilities

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an edit take place only when the whole text it would leave is a number from [min] to [max].
 */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        val value = result.toDoubleOrNull() ?: return ""
        return if (value >= min && value <= max) null else ""
    }
}
