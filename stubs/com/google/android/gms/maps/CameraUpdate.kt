// Stand-in for Google Maps' camera update (see MapView.kt): the change it makes to a camera position.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

class CameraUpdate internal constructor(internal val apply: (CameraPosition) -> CameraPosition)
