/*
 * Launches image picking from the gallery, or image capture by a camera app, from an activity or a
 * fragment through startActivityForResult. Each flow has a default request code that the caller
 * can override. The camera variants first create a file with FileUtils.createImageFile and pass
 * its FileProvider content URI as the output target. The result arrives in the caller's
 * onActivityResult under the request code that was used.
 */
package com.valdevio.bolt.android.extensions

import android.content.Intent
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

/**
 * Separate codes let onActivityResult tell which flow returned.
 */
const val REQUEST_CODE_GALLERY = 1001
const val REQUEST_CODE_CAMERA = 1002

fun AppCompatActivity.gallery(requestCode: Int = REQUEST_CODE_GALLERY) {
    val intent = Intent()
    intent.type = "image/*"
    intent.action = Intent.ACTION_PICK
    startActivityForResult(intent, requestCode)
}

fun Fragment.gallery(requestCode: Int = REQUEST_CODE_GALLERY) {
    val intent = Intent()
    intent.type = "image/*"
    intent.action = Intent.ACTION_PICK
    startActivityForResult(intent, requestCode)
}

fun AppCompatActivity.camera(requestCode: Int = REQUEST_CODE_CAMERA) {
    val intent = Intent("android.media.action.IMAGE_CAPTURE")
    // Every activity call reuses the same name, "camera.png".
    val file = FileUtils.createImageFile(this,"camera.png")
    // The camera app writes the captured image to this content URI
    intent.putExtra(MediaStore.EXTRA_OUTPUT,FileProvider.getUriForFile(this,packageName,file))
    intent.putExtra("return-data", true)
    startActivityForResult(intent, requestCode)
}

fun Fragment.camera(fileName :String,requestCode: Int = REQUEST_CODE_CAMERA) {
    val intent = Intent("android.media.action.IMAGE_CAPTURE")
    // The fragment must be attached when this is called, since context!! throws otherwise.
    val file = FileUtils.createImageFile(context!!,"$fileName.png")
    // The package name is the FileProvider authority, so a provider has to be registered under
    // that exact name.
    intent.putExtra(MediaStore.EXTRA_OUTPUT,FileProvider.getUriForFile(context!!,context!!.packageName,file))
    intent.putExtra("return-data", true)
    startActivityForResult(intent, requestCode)
}
