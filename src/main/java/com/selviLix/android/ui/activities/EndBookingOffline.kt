/*
 * Posts the ended booking, serialized to JSON, on the default EventBus and then closes the screen.
 * When online it returns finishActivity's result; when offline it schedules clean-up on the main
 * thread and returns postDelayed's Boolean.
 */
package com.selviLix.android.ui.activities

import android.os.Handler
import android.os.Looper
import com.selviLix.android.R
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.eventbus.EventMessage
import com.selviLix.android.utilities.isOnline
import com.github.razir.progressbutton.hideProgress
import org.greenrobot.eventbus.EventBus

suspend fun ChargerControlActivity.endBookingOffline(): Any? {
    EventBus.getDefault().post(EventMessage("Booking Ended Successfully", BoltOkHttpClientBuilder.getGsonInstance().toJson(bookingObj)))
    return if (isOnline(this@endBookingOffline)) {
        finishActivity()
    } else {
        val handler = Handler(Looper.getMainLooper())
        // After 2 seconds the dialog is cleared and the button shows done. The activity finishes 1
        // second later, 3 seconds after the call.
        handler.postDelayed({
            dialogViewModel.clearDialogState()
            binding.endBooking.hideProgress(R.string.done)
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 1000)
        }, 2000)
    }

}
