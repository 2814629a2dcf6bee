// Stand-in for CameraX's frame analysis use case (see ImageProxy.kt).
package androidx.camera.core

class ImageAnalysis {

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }
}
