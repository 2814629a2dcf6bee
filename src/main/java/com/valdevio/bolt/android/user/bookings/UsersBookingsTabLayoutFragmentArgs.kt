/*
 * Carries the one required integer argument, tab_number, for UsersBookingsTabLayoutFragment and
 * converts it to and from a Bundle or a SavedStateHandle under that same key. Both factory
 * functions throw IllegalArgumentException when the key is absent, because no default is declared,
 * and fromSavedStateHandle also throws when the stored value is null.
 */
package com.valdevio.bolt.android.user.bookings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UsersBookingsTabLayoutFragmentArgs(
  val tabNumber: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("tab_number", this.tabNumber)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("tab_number", this.tabNumber)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UsersBookingsTabLayoutFragmentArgs {
      bundle.classLoader = UsersBookingsTabLayoutFragmentArgs::class.java.classLoader
      val __tabNumber : Int
      // containsKey is checked first because getInt returns 0 for an absent key, which could not
      // be told apart from an explicit tab 0.
      if (bundle.containsKey("tab_number")) {
        __tabNumber = bundle.getInt("tab_number")
      } else {
        throw IllegalArgumentException("Required argument \"tab_number\" is missing and does not have an android:defaultValue")
      }
      return UsersBookingsTabLayoutFragmentArgs(__tabNumber)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UsersBookingsTabLayoutFragmentArgs {
      val __tabNumber : Int?
      if (savedStateHandle.contains("tab_number")) {
        __tabNumber = savedStateHandle["tab_number"]
        // contains is true even for a key mapped to null, so a null value needs this separate
        // check.
        if (__tabNumber == null) {
          throw IllegalArgumentException("Argument \"tab_number\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tab_number\" is missing and does not have an android:defaultValue")
      }
      return UsersBookingsTabLayoutFragmentArgs(__tabNumber)
    }
  }
}
