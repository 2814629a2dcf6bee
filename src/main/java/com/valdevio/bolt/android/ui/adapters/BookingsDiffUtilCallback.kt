package com.valdevio.bolt.android.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selviLix.android.data.Booking

/**
 * Compares the shown bookings with the new ones: the same booking id is the same item, and its
 * contents are the same when every field is equal.
 */
class BookingsDiffUtilCallback(
    private val oldBookings: List<Booking>,
    private val newBookings: List<Booking>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldBookings.size

    override fun getNewListSize(): Int = newBookings.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldBookings[oldItemPosition].id == newBookings[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldBookings[oldItemPosition] == newBookings[newItemPosition]
}
