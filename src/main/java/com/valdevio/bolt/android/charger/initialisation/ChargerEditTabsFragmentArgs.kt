/*
 * Holds the required integer argument for the charger edit tabs screen and converts it to and from
 * a Bundle or a SavedStateHandle, always under the key tab_number. The to-methods build a new
 * container on each call. The companion from-methods are their inverse and throw when the key is
 * missing rather than falling back to a default.
 */
package com.valdevio.bolt.android.charger.initialisation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChargerEditTabsFragmentArgs(
  val tabNumber: Int
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("tab_number", this.tabNumber)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tab_number", this.tabNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChargerEditTabsFragmentArgs {
      // The class loader is set before anything is read, so stored values are unmarshalled with
      // this class's loader.
      bundle.setClassLoader(ChargerEditTabsFragmentArgs::class.java.classLoader)
      val __tabNumber : Int
      if (bundle.containsKey("tab_number")) {
        __tabNumber = bundle.getInt("tab_number")
      } else {
        throw IllegalArgumentException("Required argument \"tab_number\" is missing and does not have an android:defaultValue")
      }
      return ChargerEditTabsFragmentArgs(__tabNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChargerEditTabsFragmentArgs {
      val __tabNumber : Int?
      if (savedStateHandle.contains("tab_number")) {
        __tabNumber = savedStateHandle["tab_number"]
        // A SavedStateHandle can hold null under a present key, but an Int argument cannot take
        // it.
        if (__tabNumber == null) {
          throw IllegalArgumentException("Argument \"tab_number\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tab_number\" is missing and does not have an android:defaultValue")
      }
      return ChargerEditTabsFragmentArgs(__tabNumber)
    }
  }
}
