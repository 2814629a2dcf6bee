// Stand-in for the map view of Google Maps (com.google.android.gms:play-services-maps; the served 18.0.2 needs Google
// Play services on the device to render and never hands out its map here). A plain view that hands out one
// GoogleMap, which holds what the code puts on it.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val map = GoogleMap(this)
    private var created = false
    private val pending = mutableListOf<OnMapReadyCallback>()

    /**
     * The map is handed out on the main thread once the view is created, as the real view does.
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        if (created) Handler(Looper.getMainLooper()).post { callback.onMapReady(map) } else pending += callback
    }

    fun onCreate(savedInstanceState: Bundle?) {
        created = true
        val waiting = pending.toList()
        pending.clear()
        waiting.forEach { getMapAsync(it) }
    }

    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}

    fun onDestroy() {
        created = false
        pending.clear()
    }
}
