/*
 * A paging adapter shows a list that mixes settlement rows and date headers, both taken from
 * SettlementModel, and can add one footer row after them for loading or error state.
 * getItemViewType picks one of three view types, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder casts both the holder and the item to that type. The footer exists only
 * when paged items exist and walletTransactionListState is LOADING or ERROR. setState changes that
 * state and tells the RecyclerView only about the footer position. Taps on settlement rows go to
 * the OnClickListener given to the constructor.
 */
package com.valdevio.bolt.android.host.settlements.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.databinding.DateItemBinding
import com.valdevio.bolt.android.databinding.ItemListFooterBinding
import com.valdevio.bolt.android.databinding.SettlementInfoItemBinding
import com.valdevio.bolt.android.host.settlements.model.SettlementModel
import com.valdevio.bolt.android.wallet.ListFooterState
import com.valdevio.bolt.android.wallet.ui.DateViewHolder
import com.valdevio.bolt.android.wallet.ui.ListFooterViewHolder

class SettlementInfoAdapter(private val onItemClickListener: OnClickListener) :
    PagingDataAdapter<SettlementModel, RecyclerView.ViewHolder>(settlementDiffCallback) {

    companion object {
        val settlementDiffCallback = object : DiffUtil.ItemCallback<SettlementModel>() {
            override fun areItemsTheSame(
                oldItem: SettlementModel,
                newItem: SettlementModel,
            ): Boolean {
                // Two SettlementData entries count as the same item when their ids match or their
                // settlementDate values match. Date headers never match here, so DiffUtil treats a
                // header as removed and inserted again rather than moved.
                return (oldItem is SettlementModel.SettlementData && newItem is SettlementModel.SettlementData && oldItem.id == newItem.id) || (oldItem is SettlementModel.SettlementData && newItem is SettlementModel.SettlementData && oldItem.settlementDate == newItem.settlementDate)
            }

            override fun areContentsTheSame(
                oldItem: SettlementModel,
                newItem: SettlementModel,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Starts as LOADING, so the footer shows as soon as the first page has items and stays until
     * setState reports another state.
     */
    private var walletTransactionListState = ListFooterState.LOADING

    private val DATA_VIEW_TYPE = 1
    private val DATE_VIEW_TYPE = 2
    private val FOOTER_VIEW_TYPE = 3
    /**
     * All three bindings are inflated on each call, and the one for viewType is returned. An
     * unknown type falls back to a settlement row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dataViewHolderBinding =
            SettlementInfoItemBinding.inflate(LayoutInflater.from(parent.context))
        val dateViewHolderBinding =
            DateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val footerBinding = ItemListFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return if (viewType == DATA_VIEW_TYPE)
            SettlementViewHolder(dataViewHolderBinding)
        else if (viewType == DATE_VIEW_TYPE)
            DateViewHolder(dateViewHolderBinding)
        else if (viewType == FOOTER_VIEW_TYPE)
            ListFooterViewHolder(footerBinding)
        else
            SettlementViewHolder(dataViewHolderBinding)
    }

    /**
     * Each cast depends on getItemViewType. Any item in the paged range that is not SettlementData
     * is handled as a SettlementDate header.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            DATA_VIEW_TYPE -> {
                (holder as SettlementViewHolder).bind(
                    holder,
                    getItem(position) as SettlementModel.SettlementData,
                )
                // The listener is set again on every bind, so a recycled row never keeps a click
                // handler from its earlier item.
                holder.itemView.setOnClickListener {
                    // The item is fetched again at click time, at the row's current position.
                    onItemClickListener.onClick(getItem(holder.bindingAdapterPosition) as SettlementModel.SettlementData)
                }
            }

            DATE_VIEW_TYPE -> {
                (holder as DateViewHolder).bind(
                    (getItem(position) as SettlementModel.SettlementDate).date,
                )
            }

            FOOTER_VIEW_TYPE -> {
                (holder as ListFooterViewHolder).bind(walletTransactionListState)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The footer sits past the paged items, so it must be detected before calling getItem
        return if (position >= super.itemCount) {
            FOOTER_VIEW_TYPE
        } else if (getItem(position) is SettlementModel.SettlementData) {
            DATA_VIEW_TYPE
        } else {
            DATE_VIEW_TYPE
        }
    }

    /**
     * For example, 20 paged items in the LOADING state give a count of 21, and in any other state
     * a count of 20.
     */
    override fun getItemCount(): Int {
        return super.itemCount + if (hasFooter()) 1 else 0
    }

    private fun hasFooter(): Boolean {
        // An empty paged list never gets a footer, even while loading, so an empty list shows no
        // rows at all.
        return super.itemCount != 0 && (walletTransactionListState == ListFooterState.LOADING || walletTransactionListState == ListFooterState.ERROR)
    }

    fun setState(walletTransactionListState: ListFooterState) {
        // Read before the state changes, so the old and new footer visibility can be compared to
        // choose the notify call.
        val hadFooter = hasFooter()
        this.walletTransactionListState = walletTransactionListState
        // The footer's position equals the paged item count, so with 20 items this inserts,
        // removes or refreshes position 20.
        when {
            !hadFooter && hasFooter() -> notifyItemInserted(super.itemCount)
            hadFooter && !hasFooter() -> notifyItemRemoved(super.itemCount)
            else -> notifyItemChanged(super.itemCount)
        }
    }

    /**
     * Receives the SettlementData of the tapped row, looked up at click time.
     */
    interface OnClickListener {
        fun onClick(settlementDetails: SettlementModel.SettlementData)
    }
}
