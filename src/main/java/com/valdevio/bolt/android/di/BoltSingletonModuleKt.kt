/*
 * Exposes one shared preferences DataStore on any Context through a property delegate.
 */
@file:JvmName("BoltSingletonModuleKt")

package com.valdevio.bolt.android.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.userDataStore by preferencesDataStore(
    name = "com.valdevio.bolt.android"
)
