package com.valdevio.bolt.android.utilities

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.GridLayout
import android.widget.RadioButton

/**
 * A grid of radio buttons of which one at most is checked, like RadioGroup but laid out in rows
 * and columns. Buttons may sit directly in the grid or inside its child layouts.
 */
class RadioGridGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: RadioGridGroup?, checkedId: Int)
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private var protectFromCheckedChange = false

    /** Id of the checked button, or View.NO_ID. */
    var checkedRadioButtonId = View.NO_ID
        private set

    private val childListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (protectFromCheckedChange || !isChecked) return@OnCheckedChangeListener
        protectFromCheckedChange = true
        if (checkedRadioButtonId != View.NO_ID && checkedRadioButtonId != button.id) {
            (findViewById<View>(checkedRadioButtonId) as? CompoundButton)?.isChecked = false
        }
        protectFromCheckedChange = false
        setCheckedId(button.id)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    /** Checks the button with this id, unchecking the one checked before. */
    fun check(id: Int) {
        if (id != View.NO_ID && id == checkedRadioButtonId) return
        (findViewById<View>(id) as? CompoundButton)?.isChecked = true
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        register(child)
    }

    private fun register(view: View) {
        if (view is RadioButton) {
            if (view.id == View.NO_ID) view.id = View.generateViewId()
            if (view.isChecked) {
                if (checkedRadioButtonId != View.NO_ID) {
                    protectFromCheckedChange = true
                    (findViewById<View>(checkedRadioButtonId) as? CompoundButton)?.isChecked = false
                    protectFromCheckedChange = false
                }
                setCheckedId(view.id)
            }
            view.setOnCheckedChangeListener(childListener)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) register(view.getChildAt(i))
        }
    }

    private fun setCheckedId(id: Int) {
        checkedRadioButtonId = id
        onCheckedChangeListener?.onCheckedChanged(this, id)
    }
}
