package com.valdevio.bolt.android.ui.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valdevio.bolt.android.ui.activities.HomeActivity

/**
 * Hides the home screen's bottom navigation while this screen is shown.
 */
fun Fragment.hideBottomNav() {
    (activity as? HomeActivity)?.bottomNavVisibility(false)
}

fun Fragment.showBottomNavigation() {
    (activity as? HomeActivity)?.bottomNavVisibility(true)
}

fun Fragment.hideKeyboard() {
    val view = view ?: activity?.currentFocus ?: return
    val inputMethodManager =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

/**
 * A horizontal swipe must travel [factor] times the usual distance before the pager turns, so
 * vertical scrolling inside a page does not flip it.
 */
fun ViewPager2.reduceDragSensitivity(factor: Int = 4) {
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView
    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    touchSlopField.set(recyclerView, (touchSlopField.get(recyclerView) as Int) * factor)
}
