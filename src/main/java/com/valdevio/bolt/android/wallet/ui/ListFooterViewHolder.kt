/*
 * Shows the list footer's loading spinner or error text according to the paging state passed in.
 */
package com.valdevio.bolt.android.wallet.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.bolt.android.databinding.ItemListFooterBinding
import com.valdevio.bolt.android.wallet.ListFooterState

class ListFooterViewHolder(val binding: ItemListFooterBinding) :
    RecyclerView.ViewHolder(binding.root) {

  /**
   * Any other state, null included, hides both views; INVISIBLE keeps their space in the layout.
   */
  fun bind(status: ListFooterState?) {
    binding.progressBar.visibility =
        if (status == ListFooterState.LOADING) View.VISIBLE else View.INVISIBLE
    binding.txtError.visibility =
        if (status == ListFooterState.ERROR) View.VISIBLE else View.INVISIBLE
  }
}
