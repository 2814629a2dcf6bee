/*
 * Shows one row per availability day, turning a numeric day code into a weekday name and each
 * "HH:mm" start and end time into a 12-hour string. onCreateViewHolder inflates the row,
 * onBindViewHolder fills its three text views from the list entry at that position, and
 * convertTo12Hours does the time reformatting.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selviLix.android.api.v3.data.BoltCharger
import com.valdevio.bolt.android.R
import java.text.SimpleDateFormat
import java.util.Locale

class ChargerAvailabilityTimeSlotsAdapter(private val mDaysList: List<BoltCharger.Availability.Day>) :
    RecyclerView.Adapter<ChargerAvailabilityTimeSlotsAdapter.ViewHolder>() {

    /**
     * Looks up the three text views once per inflated row, so binding only has to set text.
     */
    class ViewHolder(ItemView: View) :
        RecyclerView.ViewHolder(ItemView) {
        val day: TextView = itemView.findViewById(R.id.day_tv)
        val startTime: TextView = itemView.findViewById(R.id.start_time_tv)
        val endTime: TextView = itemView.findViewById(R.id.end_time_tv)
    }

    interface OnClickListener {
        fun onClick(item: BoltCharger.Availability.Day?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.charger_availability_timing_slot_row_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: BoltCharger.Availability.Day = mDaysList[position]

        // A null day becomes a null Int and falls through to else, as does any value outside 0 to
        // 6, so the row shows the not-applicable string; 0 maps to Sunday and 6 to Saturday.
        when (item.day?.toInt()) {
            0 -> {
                holder.day.text = holder.itemView.context.getString(R.string.sunday)
            }
            1 -> {
                holder.day.text = holder.itemView.context.getString(R.string.monday)
            }
            2 -> {
                holder.day.text = holder.itemView.context.getString(R.string.tuesday)
            }
            3 -> {
                holder.day.text = holder.itemView.context.getString(R.string.wednesday)
            }
            4 -> {
                holder.day.text = holder.itemView.context.getString(R.string.thursday)
            }
            5 -> {
                holder.day.text = holder.itemView.context.getString(R.string.friday)
            }
            6 -> {
                holder.day.text = holder.itemView.context.getString(R.string.saturday)
            }
            else -> {
                holder.day.text = holder.itemView.context.getString(R.string.not_applicable)
            }
        }

        // A null fromTime assigns null, which leaves the view empty, so a recycled row does not
        // keep a time from an earlier binding.
        holder.startTime.text = item.fromTime?.let {
            convertTo12Hours(it).replace("am", "AM".replace("pm", "PM"))
        }

        holder.endTime.text = item.toTime?.let {
            convertTo12Hours(it).replace("am", "AM".replace("pm", "PM"))
        }
    }

    override fun getItemCount(): Int = mDaysList.size

    /**
     * Parses a 24-hour string and formats it with an English am/pm marker, so "14:05" becomes
     * "02:05 PM"; input that does not parse throws ParseException out of onBindViewHolder.
     */
    private fun convertTo12Hours(militaryTime: String): String {
        val sdf1 = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val sdf2 = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        return sdf2.format(sdf1.parse(militaryTime))
    }
}
