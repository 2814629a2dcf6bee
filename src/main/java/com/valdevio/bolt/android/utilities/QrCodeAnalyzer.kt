package com.valdevio.bolt.android.utilities

import android.os.Handler
import android.os.Looper
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Reads the QR code in each camera frame (its luminance plane) and hands the text to
 * [onQrCodeRead] on the main thread. Frames without a code are skipped.
 */
class QrCodeAnalyzer(private val onQrCodeRead: (String) -> Unit) : ImageAnalysis.Analyzer {

    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
    }

    override fun analyze(image: ImageProxy) {
        image.use {
            val buffer = image.planes[0].buffer
            val luminance = ByteArray(buffer.remaining()).also { buffer.get(it) }
            val source = PlanarYUVLuminanceSource(
                luminance, image.width, image.height, 0, 0, image.width, image.height, false
            )
            try {
                val text = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
                Handler(Looper.getMainLooper()).post { onQrCodeRead(text) }
            } catch (e: NotFoundException) {
                // No QR code in this frame.
            } finally {
                reader.reset()
            }
        }
    }
}
