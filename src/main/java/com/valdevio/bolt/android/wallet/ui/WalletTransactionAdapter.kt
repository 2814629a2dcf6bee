/*
 * Feeds a paged list of wallet transactions and date headers into a RecyclerView, with one extra
 * footer row that reflects the loading state. The item's type decides the view type, which picks
 * the holder in onCreateViewHolder and the binding in onBindViewHolder. The footer is counted in
 * getItemCount only when hasFooter says so, and setState tells RecyclerView when that changes.
 * Tapping a transaction row passes its id to the listener given at construction.
 */
package com.valdevio.bolt.android.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.databinding.DateItemBinding
import com.valdevio.bolt.android.databinding.ItemListFooterBinding
import com.valdevio.bolt.android.databinding.WalletTransactionsRowItemBinding
import com.valdevio.bolt.android.wallet.ListFooterState
import com.valdevio.bolt.android.wallet.WalletTransactionModel

class WalletTransactionAdapter(private val onItemClickListener: OnClickListener) :
    PagingDataAdapter<WalletTransactionModel, RecyclerView.ViewHolder>(TransactionDiffCallback) {

  private val DATA_VIEW_TYPE = 1
  private val DATE_VIEW_TYPE = 2
  private val FOOTER_VIEW_TYPE = 3
  /**
   * Starts as LOADING, so the footer shows as soon as the first page holds items.
   */
  private var walletTransactionListState = ListFooterState.LOADING

  companion object {
    val TransactionDiffCallback: DiffUtil.ItemCallback<WalletTransactionModel> =
        object : DiffUtil.ItemCallback<WalletTransactionModel>() {
          override fun areItemsTheSame(
              oldItem: WalletTransactionModel,
              newItem: WalletTransactionModel
          ): Boolean {
            // Rows are the same entity only when both are transactions with equal ids or both are
            // date headers with equal dates; a transaction and a header never match.
            val transactionId = oldItem is WalletTransactionModel.WalletTransaction &&
                newItem is WalletTransactionModel.WalletTransaction &&
                oldItem.id == newItem.id

            val transactionDate = oldItem is WalletTransactionModel.WalletTransactionDate &&
                newItem is WalletTransactionModel.WalletTransactionDate &&
                oldItem.date == newItem.date

            return transactionId || transactionDate
          }

          override fun areContentsTheSame(
              oldItem: WalletTransactionModel,
              newItem: WalletTransactionModel
          ): Boolean = oldItem == newItem
        }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val transactionRowBinding = WalletTransactionsRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    val dateItemBinding = DateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    val footerBinding = ItemListFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    return when {
      viewType === DATA_VIEW_TYPE -> {
        WalletTransactionViewHolder(transactionRowBinding)
      }
      viewType === DATE_VIEW_TYPE -> {
        DateViewHolder(dateItemBinding)
      }
      viewType === FOOTER_VIEW_TYPE -> {
        ListFooterViewHolder(footerBinding)
      }
      else -> WalletTransactionViewHolder(transactionRowBinding)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      DATA_VIEW_TYPE -> {
        val walletTransactionViewData = getItem(position) as WalletTransactionModel.WalletTransaction
        (holder as WalletTransactionViewHolder).bind(holder, walletTransactionViewData)
        // Reads the position at click time rather than the bound position, so the right item is
        // used after rows shift; a null id sends no callback.
        holder.itemView.setOnClickListener {
          (getItem(holder.bindingAdapterPosition) as WalletTransactionModel.WalletTransaction).id?.let { id -> onItemClickListener.onClick(id) }
        }
      }
      DATE_VIEW_TYPE -> {
        val walletTransactionDateViewData = getItem(position) as WalletTransactionModel.WalletTransactionDate
        (holder as DateViewHolder).bind(walletTransactionDateViewData.date)
      }
      FOOTER_VIEW_TYPE -> {
        (holder as ListFooterViewHolder).bind(walletTransactionListState)
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // The footer sits one past the last paged item and has no backing item
    if (position >= super.getItemCount()) return FOOTER_VIEW_TYPE
    // Every paged item that is not a transaction is drawn as a date header.
    return when (getItem(position) is WalletTransactionModel.WalletTransaction) {
      true -> DATA_VIEW_TYPE
      else -> DATE_VIEW_TYPE
    }
  }

  override fun getItemCount(): Int {
    // Example: 10 paged items while LOADING gives 11 rows, with the footer at position 10; an
    // empty list never gets a footer.
    val extra = if (hasFooter()) 1 else 0
    return super.getItemCount() + extra
  }

  private fun hasFooter(): Boolean {
    return super.getItemCount() != 0 && (walletTransactionListState == ListFooterState.LOADING || walletTransactionListState == ListFooterState.ERROR)
  }

  /**
   * Compares footer presence before and after the change: going from LOADING to a state without a
   * footer on 10 items removes position 10, the reverse inserts it, and otherwise that row is
   * refreshed.
   */
  fun setState(walletTransactionListState: ListFooterState) {
    val hadFooter = hasFooter()
    this.walletTransactionListState = walletTransactionListState
    when {
      !hadFooter && hasFooter() -> notifyItemInserted(super.getItemCount())
      hadFooter && !hasFooter() -> notifyItemRemoved(super.getItemCount())
      else -> notifyItemChanged(super.getItemCount())
    }
  }

  interface OnClickListener {
    fun onClick(transactionId: String)
  }
}
