// Stand-in for CameraX's camera frame (androidx.camera:camera-core, not served at any version tried). A device
// camera cannot run here; a frame is a luminance plane handed over by whoever feeds the analyzer.
package androidx.camera.core

import java.nio.ByteBuffer

interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
    val planes: Array<PlaneProxy>

    interface PlaneProxy {
        val buffer: ByteBuffer
    }
}
