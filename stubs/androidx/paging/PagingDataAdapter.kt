// Stand-in for androidx.paging:paging-runtime (not served): a RecyclerView adapter that shows paged data and asks
// for the next page as its items are bound.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var readAt: (Int) -> Unit = {}
    private var loadStates: CombinedLoadStates? = null
    private val loadStateListeners = mutableListOf<(CombinedLoadStates) -> Unit>()

    /** Shows [pagingData] as it loads; suspends while it can still load (call it from the main thread). */
    suspend fun submitData(pagingData: PagingData<T>) {
        readAt = pagingData.readAt
        pagingData.snapshots.collect { show(it) }
    }

    private fun show(snapshot: PagingSnapshot<T>) {
        val old = items
        val new = snapshot.items
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], new[n])
            override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], new[n])
        })
        items = new
        diff.dispatchUpdatesTo(this)
        if (snapshot.loadStates != loadStates) {
            loadStates = snapshot.loadStates
            loadStateListeners.toList().forEach { it(snapshot.loadStates) }
        }
    }

    protected fun getItem(position: Int): T? {
        readAt(items.size - 1 - position)
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners += listener
        loadStates?.let(listener)
    }
}
