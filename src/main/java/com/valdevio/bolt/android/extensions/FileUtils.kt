package com.valdevio.bolt.android.extensions

import android.content.Context
import java.io.File

/**
 * Photos taken for the app live in its files folder, which the manifest's FileProvider shares
 * with the camera app; a photo keeps its name, so a new one replaces the last.
 */
object FileUtils {

    fun createImageFile(context: Context, fileName: String): File {
        val file = File(context.filesDir, fileName)
        file.delete()
        file.createNewFile()
        return file
    }

    fun getImageFile(context: Context, fileName: String): File? =
        File(context.filesDir, fileName).takeIf { it.exists() && it.length() > 0 }
}
