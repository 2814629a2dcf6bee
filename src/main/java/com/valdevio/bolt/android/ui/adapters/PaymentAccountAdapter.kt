/*
 * Lists payment accounts, one row per HostPaymentAccount showing only its account number. The
 * tapped account object is returned to the caller through OnClickListener.
 */
package com.valdevio.bolt.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.host.payments.data.HostPaymentAccount

class PaymentAccountAdapter(
    private val mList: List<HostPaymentAccount>,
    private val onItemClickListener: OnClickListener
) :
    RecyclerView.Adapter<PaymentAccountAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val accountNo: TextView = itemView.findViewById(R.id.account_number)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.payment_account_row_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val accountModel = mList[position]
        // If bankInfo or its accountNumber is null, the text is set to null. The row then shows
        // empty rather than a recycled holder's old number.
        holder.accountNo.text = accountModel.bankInfo?.accountNumber
        // The listener captures this accountModel, so the callback gets the account object itself,
        // not a position.
        holder.itemView.setOnClickListener {
            onItemClickListener.onClick(
                accountModel
            )
        }
    }


    override fun getItemCount() = mList.size

    interface OnClickListener {
        fun onClick(account: HostPaymentAccount)
    }
}
