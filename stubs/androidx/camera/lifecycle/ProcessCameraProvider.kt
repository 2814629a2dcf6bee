// Stand-in for CameraX's camera provider (androidx.camera:camera-lifecycle, not served at any version tried). The
// device camera cannot run here: binding keeps the use cases for the lifecycle until it is destroyed or unbound, so
// frames fed to a bound ImageAnalysis reach its analyzer.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

class ProcessCameraProvider private constructor() {

    /** The use cases bound now. */
    val boundUseCases = mutableListOf<UseCase>()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        check(owner.lifecycle.currentState != Lifecycle.State.DESTROYED) { "Lifecycle is destroyed" }
        boundUseCases += useCases
        return object : Camera {
            override val cameraControl = CameraControl()
        }
    }

    fun unbindAll() {
        boundUseCases.clear()
    }

    /** The provider is ready at once; listeners run on the executor they name. */
    class Future internal constructor(private val provider: ProcessCameraProvider) {
        fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        fun get(): ProcessCameraProvider = provider
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): Future = Future(instance)
    }
}
