/*
 * Binds a date header row of the wallet transaction list, labelling today and yesterday with
 * string resources and formatting older dates.
 */
package com.valdevio.bolt.android.wallet.ui

import android.text.format.DateUtils
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.DateItemBinding
import com.valdevio.bolt.android.utilities.convertTimeDateFormat
import org.joda.time.DateTime

class DateViewHolder(val binding: DateItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

  fun bind(date: String) {
    binding.transactionDate.text = getDate(date)
  }

  private fun getDate(date: String): CharSequence? {
    val dateTime = DateTime(date).toDate()
    return when {
      DateUtils.isToday(dateTime.time) -> {
        itemView.context.getString(R.string.today)
      }
      // Adding one day and testing for today catches any time on the previous day: 15:00 yesterday
      // plus 24 hours lands at 15:00 today.
      DateUtils.isToday(dateTime.time + DateUtils.DAY_IN_MILLIS) -> {
        itemView.context.getString(R.string.yesterday)
      }
      else -> convertTimeDateFormat(date)
    }
  }
}
