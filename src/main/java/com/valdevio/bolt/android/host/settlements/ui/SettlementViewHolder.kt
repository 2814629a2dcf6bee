/*
 * A RecyclerView holder fills one settlement row. The status picks the icon, the title and the
 * amount color, and then the amount and the date text are set. Only the exact status string
 * "SUCCESS" takes the success styling. Any other value, including other casing or a pending state,
 * gets the failed icon, title and color.
 */
package com.valdevio.bolt.android.host.settlements.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.SettlementInfoItemBinding
import com.valdevio.bolt.android.host.settlements.model.SettlementModel
import com.valdevio.bolt.android.utilities.convertTimeDateFormat

class SettlementViewHolder(
    val binding: SettlementInfoItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter passes this same holder as holder, so holder.itemView.context and
     * itemView.context refer to the same view's context.
     */
    fun bind(
        holder: RecyclerView.ViewHolder,
        settlement: SettlementModel.SettlementData,
    ) {
        val settlementIcon = if (settlement.settlementStatus == "SUCCESS")
            R.drawable.ic_wallet_amount_credited
        else
            R.drawable.ic_wallet_amount_failed

        binding.settlementIcon.setImageDrawable(
            ContextCompat.getDrawable(
                holder.itemView.context,
                settlementIcon,
            ),
        )

        if (settlement.settlementStatus == "SUCCESS") {
            binding.settlementTitle.text = itemView.context.getString(R.string.settlement_processed)
            binding.settlementAmount.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.transaction_credit_text_color,
                ),
            )
        } else {
            binding.settlementTitle.text = itemView.context.getString(R.string.settlement_failed)
            binding.settlementAmount.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.transaction_failed_text_color,
                ),
            )
        }

        // The amount goes through toInt() before it is put into the rupee_amount format string, so
        // only a whole number is shown.
        binding.settlementAmount.text = itemView.context.getString(
            R.string.rupee_amount,
            settlement.settledAmount.toInt().toString(),
        )

        binding.settlementDate.text = convertTimeDateFormat(settlement.settlementDate)
    }
}
