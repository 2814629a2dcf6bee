/*
 * Sets the charger diagnostics layout as its content and adds no behaviour beyond standard
 * activity setup.
 */
package com.valdevio.bolt.android.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valdevio.bolt.android.R

class ChargerDiagnosticsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charger_diagnostics)
    }
}
