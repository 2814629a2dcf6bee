package com.valdevio.bolt.android.ui.extensions

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

object DialogUtils {

    /**
     * The offline bar stays until the connection is back; a weak reference keeps it from holding
     * on to a screen that has gone.
     */
    private var noInternetSnackBar: WeakReference<Snackbar>? = null

    fun showError(view: View, message: String?) {
        Snackbar.make(view, message.orEmpty(), Snackbar.LENGTH_LONG).show()
    }

    fun noInternetSnackBar(view: View, message: String) {
        noInternetSnackBar?.get()?.dismiss()
        val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        noInternetSnackBar = WeakReference(snackBar)
        snackBar.show()
    }

    /**
     * Takes the offline bar down; a non-empty [message] is shown briefly in its place.
     */
    fun connectedSnackBar(view: View, message: String) {
        noInternetSnackBar?.get()?.dismiss()
        noInternetSnackBar = null
        if (message.isNotEmpty()) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun alert(context: Context, content: AlertDialog.Builder.() -> Unit): AlertDialog =
        AlertDialog.Builder(context).apply(content).show()
}
