/*
 * Empty ViewModel that holds no state beyond the base class.
 */
package com.valdevio.bolt.android.viewmodels

import androidx.lifecycle.ViewModel

class ScanChargerIdViewModel : ViewModel()
