// Stand-in for CameraX's frame analysis use case (see ImageProxy.kt): keeps the analyzer and its executor; a frame
// fed to it (the camera device's part) is analysed on that executor.
package androidx.camera.core

import java.util.concurrent.Executor

class ImageAnalysis private constructor() : UseCase() {

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    private var analyzer: Analyzer? = null
    private var executor: Executor? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun feed(frame: ImageProxy) {
        val analyzer = analyzer ?: return
        executor?.execute { analyzer.analyze(frame) }
    }

    class Builder {
        fun build(): ImageAnalysis = ImageAnalysis()
    }
}
