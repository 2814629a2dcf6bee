// Stand-in for CameraX's preview view (androidx.camera:camera-view, not served at any version tried): a plain view
// that offers itself as the preview surface; no camera draws on it here.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val surfaceProvider = Preview.SurfaceProvider {}
}
