/*
 * Fills one wallet transaction row in a RecyclerView list from a WalletTransaction model. bind()
 * sets the row's views in a fixed order: title from type (plus category, status or purpose),
 * signed amount, then icon and colors from status and category, then formatted time and the
 * shortened booking id. The private time formatter is used only by bind(). A null transaction
 * leaves every view as it was.
 */
package com.valdevio.bolt.android.wallet.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.WalletTransactionsRowItemBinding
import com.valdevio.bolt.android.wallet.WalletTransactionModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

/**
 * Holds the row's view binding. The binding is created outside this class and is kept for as long
 * as the holder lives, so each bind() call writes into the same views.
 */
class WalletTransactionViewHolder(val binding: WalletTransactionsRowItemBinding) :
    RecyclerView.ViewHolder(binding.root){

    /**
     * The context comes from the holder argument, and the views come from this holder's own
     * binding. Every branch below sets the title, so a recycled row never keeps its previous
     * title.
     */
    fun bind(holder: RecyclerView.ViewHolder, transaction: WalletTransactionModel.WalletTransaction?) {

        transaction?.let{
            // Types are matched exactly, case included. A type not listed here goes to the else
            // branch, which looks at purpose.
            when(it.type){

                "WALLET_CLOSURE" ->{
                    binding.transactionTitle.text = holder.itemView.context.getString(R.string.wallet_closed)
                }
                "VEHICLE_SUBSCRIPTION_FEE" ->{
                    binding.transactionTitle.text = holder.itemView.context.getString(R.string.vehicle_subscription_purchased)
                }
                "SUBSCRIPTION_FEE" ->{
                    binding.transactionTitle.text = holder.itemView.context.getString(R.string.subscription_purchased)
                }
                "VEHICLE_SUBSCRIPTION_FREE_CREDIT" ->{
                    binding.transactionTitle.text = holder.itemView.context.getString(R.string.free_credit)
                }
                "BOOKING_REFUND" ->{
                    binding.transactionTitle.text = holder.itemView.context.getString(R.string.past_session_refund_added)
                }
                "CRM_BOOKING_REFUND" ->{
                    binding.transactionTitle.text = holder.itemView.context.getString(R.string.past_session_refund_added_by_customer_support)
                }
                "REFFERAL_REWARD" ->{
                    // The category is uppercased before matching, so "credit" and "CREDIT" both
                    // give the "added" title. A null category gives the unknown title.
                    binding.transactionTitle.text = when(it.category?.uppercase()){
                        "EXPIRED" ->{
                            holder.itemView.context.getString(R.string.referral_reward_expired)
                        }
                        "DEBIT" ->{
                            holder.itemView.context.getString(R.string.referral_reward_deducted)
                        }
                        "CREDIT" ->{
                            holder.itemView.context.getString(R.string.referral_reward_added)
                        }
                        "REFUND" ->{
                            holder.itemView.context.getString(R.string.promotional_reward_refunded)
                        }
                        else -> {
                            holder.itemView.context.getString(R.string.unknown)
                        }
                    }
                }
                "OTA_REWARD" ->{
                    // Uses the same category-to-title mapping and the same string resources as the
                    // reward branch above.
                    binding.transactionTitle.text = when(it.category?.uppercase()){
                        "EXPIRED" ->{
                            holder.itemView.context.getString(R.string.referral_reward_expired)
                        }
                        "DEBIT" ->{
                            holder.itemView.context.getString(R.string.referral_reward_deducted)
                        }
                        "CREDIT" ->{
                            holder.itemView.context.getString(R.string.referral_reward_added)
                        }
                        "REFUND" ->{
                            holder.itemView.context.getString(R.string.promotional_reward_refunded)
                        }
                        else -> {
                            holder.itemView.context.getString(R.string.unknown)
                        }
                    }
                }
                "BOOKING_FEE" ->{
                    binding.transactionTitle.text = holder.itemView.context.getString(R.string.charging_fee_deducted)
                }
                "REFUND" ->{
                    binding.transactionTitle.text = holder.itemView.context.getString(R.string.refund_amount_added)
                }
                "WALLET_RECHARGE" ->{
                    // Picks the title from status, not category, after uppercasing it. FAILED and
                    // PENDING share one title; any other status, or null, gives the unknown title.
                    binding.transactionTitle.text = when(it.status?.uppercase()){
                        "SUCCESS" ->{
                            holder.itemView.context.getString(R.string.wallet_recharged)
                        }
                        "FAILED","PENDING" ->{
                            holder.itemView.context.getString(R.string.wallet_recharge)
                        }
                        else -> {
                            holder.itemView.context.getString(R.string.unknown)
                        }
                    }
                }
                "PAST_DUE" ->{
                    binding.transactionTitle.text = holder.itemView.context.getString(R.string.past_session_dues_deducted)
                }
                else ->{
                    // Purpose is checked only for types that are not listed above. For example, an
                    // unlisted type with purpose "REWARD" and category "expired" gives the
                    // expired-reward title.
                    if(transaction.purpose == "REWARD"){
                        binding.transactionTitle.text = when(it.category?.uppercase()){
                            "EXPIRED" ->{
                                holder.itemView.context.getString(R.string.referral_reward_expired)
                            }
                            "DEBIT" ->{
                                holder.itemView.context.getString(R.string.referral_reward_deducted)
                            }
                            "CREDIT" ->{
                                holder.itemView.context.getString(R.string.referral_reward_added)
                            }
                            "REFUND" ->{
                                holder.itemView.context.getString(R.string.promotional_reward_refunded)
                            }
                            else -> {
                                holder.itemView.context.getString(R.string.unknown)
                            }
                        }
                    }else{
                        binding.transactionTitle.text = holder.itemView.context.getString(R.string.unknown)
                    }
                }
            }

            var sign = "-"

            // Unlike the title branches, this check is exact, with no uppercasing. Category
            // "CREDIT" or "REFUND" gives "+". Anything else, including null or "credit", gives
            // "-".
            if(it.category == "CREDIT" || it.category == "REFUND"){
                sign = "+"
            }

            // Passes the sign and the raw amount as format arguments to the string resource, which
            // decides the layout of the amount.
            binding.transactionAmount.text = holder.itemView.context.getString(R.string.wallet_transaction_detail_balance,sign,it.amount)

            // Status is matched exactly here. This when has no else branch, so any other status,
            // or null, leaves the icon, the amount color and the status label unchanged.
            when(it.status){
                "SUCCESS" ->{
                    // A successful credit or refund gets the credited icon and color. Every other
                    // successful category counts as a debit.
                    if(it.category == "CREDIT" || it.category == "REFUND"){
                        binding.transactionIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,
                            R.drawable.ic_wallet_amount_credited))
                        binding.transactionAmount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.transaction_credit_text_color))
                    }else{
                        binding.transactionIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,
                            R.drawable.ic_wallet_amount_debited))
                        binding.transactionAmount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_charger_status_title))
                    }
                    // A successful transaction hides the status label. The failed and pending
                    // branches show it again and set its text.
                    binding.transactionStatus.visibility = View.GONE
                }
                "FAILED" ->{
                    binding.transactionIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,
                        R.drawable.ic_wallet_amount_failed))
                    binding.transactionAmount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.transaction_text_color))
                    binding.transactionStatus.visibility = View.VISIBLE
                    binding.transactionStatus.text = itemView.context.getString(R.string.failed)
                    binding.transactionStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.transaction_failed_text_color))
                }
                "PENDING" ->{
                    binding.transactionIcon.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context,
                        R.drawable.ic_wallet_amount_processing))
                    binding.transactionAmount.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.transaction_text_color))
                    binding.transactionStatus.visibility = View.VISIBLE
                    binding.transactionStatus.text = itemView.context.getString(R.string.processing)
                    binding.transactionStatus.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.transaction_processing_text_color))
                }
            }

            // If the timestamp is null, the text is set to null and the time view is cleared.
            binding.transactionTime.text = it.timestamp?.let { date -> updateTransactionTime(date) }

            // The id is shown only when it is non-null and non-empty. Otherwise the view is
            // hidden, so a recycled row doesn't keep the old id.
            if(it.bookingId != null && it.bookingId != ""){
                binding.transactionBookingId.visibility = View.VISIBLE
                binding.transactionBookingId.text = holder.itemView.context.getString(
                    R.string.booking_id) + " - " + it.bookingId?.substring(16)
            }else{
                binding.transactionBookingId.visibility = View.GONE
            }

        }

    }

    // Parses an ISO-8601 timestamp and formats it as "hh:mm aa, dd-MMM-yyyy"
    private fun updateTransactionTime(transactionTime: String): String {

        // Joda parses the ISO-8601 string and throws IllegalArgumentException on malformed input.
        // The result is converted to a java.util.Date instant.
        val chargingSessionDate: Date = DateTime(transactionTime).toDate()

        // English month names keep the output the same on every device locale. The device's
        // default time zone is still used.
        val date = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(chargingSessionDate)
        val time = SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(chargingSessionDate)

        // The time comes before the date, joined by a comma, for example a 12-hour clock value
        // with AM/PM followed by the day, month name and year.
        return "$time, $date"
    }

}
