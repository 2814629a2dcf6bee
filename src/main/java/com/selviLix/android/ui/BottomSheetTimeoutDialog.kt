package com.selviLix.android.ui

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet of the charger control screen for a booking whose time has run out; the screen
 * dismisses it when the user leaves and when it is destroyed.
 */
class BottomSheetTimeoutDialog(context: Context) : BottomSheetDialog(context)
