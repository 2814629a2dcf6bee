// Stand-in for a CameraX camera bound to a lifecycle (see ImageProxy.kt): keeps the torch state it is asked for.
package androidx.camera.core

interface Camera {
    val cameraControl: CameraControl
}

class CameraControl internal constructor() {
    var isTorchOn = false
        private set

    fun enableTorch(torch: Boolean) {
        isTorchOn = torch
    }
}
