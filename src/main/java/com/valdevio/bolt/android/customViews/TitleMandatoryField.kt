/*
 * Appends a red " *" to the title text it is given, so the caller passes the bare label. Text that
 * already ends with the marker, and null or empty text, is passed on unchanged.
 */
package com.valdevio.bolt.android.customViews

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The title of a form field that must be filled in: its text is followed by a red asterisk.
 */
class TitleMandatoryField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Checking for the marker keeps it from doubling: "Name *" read back and set again stays
        // "Name *" instead of "Name * *".
        if (text.isNullOrEmpty() || text.endsWith(ASTERISK)) {
            super.setText(text, type)
            return
        }
        val marked = SpannableStringBuilder(text).append(ASTERISK)
        // The span covers only the appended two characters. For "Name" the builder holds "Name *"
        // (length 6), so red runs from 4 to 6 and the label keeps its own colour.
        marked.setSpan(ForegroundColorSpan(Color.RED), marked.length - ASTERISK.length, marked.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        super.setText(marked, BufferType.SPANNABLE)
    }

    private companion object {
        const val ASTERISK = " *"
    }
}
