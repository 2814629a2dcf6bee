// Stand-in for CameraX's preview use case (see ImageProxy.kt): keeps the surface it is shown on; no camera draws here.
package androidx.camera.core

class Preview private constructor() : UseCase() {

    fun interface SurfaceProvider {
        fun onSurfaceRequested()
    }

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}
