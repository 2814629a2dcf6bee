// Stand-in for androidx.paging:paging-common (not served): paged data as a flow of loaded lists, loaded page by
// page from a PagingSource, off the main thread, while the list is read near its end.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/** The list as loaded so far and its states; [appendEnd] once no page follows. */
internal class PagingSnapshot<T : Any>(val items: List<T>, val loadStates: CombinedLoadStates, val appendEnd: Boolean)

/**
 * One generation of paged data. [readAt] is told how far from the end of the shown list an item was read, so that
 * the next page is loaded before the reader gets there.
 */
class PagingData<T : Any> internal constructor(
    internal val snapshots: Flow<PagingSnapshot<T>>,
    internal val readAt: (Int) -> Unit
)

class Pager<Key : Any, Value : Any>(
    val config: PagingConfig,
    val initialKey: Key? = null,
    val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = flow {
        val hints = Channel<Int>(Channel.CONFLATED)
        emit(PagingData(pages(pagingSourceFactory(), hints)) { hints.trySend(it) })
    }

    private fun pages(source: PagingSource<Key, Value>, hints: Channel<Int>) = channelFlow {
        val pages = mutableListOf<PagingSource.LoadResult.Page<Key, Value>>()
        var refresh: LoadState = LoadState.Loading
        var append: LoadState = LoadState.NotLoading(false)
        suspend fun publish() {
            val states = LoadStates(refresh, LoadState.NotLoading(true), append)
            send(PagingSnapshot(pages.flatMap { it.data }, CombinedLoadStates(refresh, states.prepend, append, states),
                append.endOfPaginationReached))
        }
        publish()
        when (val first = source.load(PagingSource.LoadParams(initialKey, config.initialLoadSize))) {
            is PagingSource.LoadResult.Page -> {
                pages += first
                refresh = LoadState.NotLoading(false)
                append = LoadState.NotLoading(first.nextKey == null)
            }
            is PagingSource.LoadResult.Error -> refresh = LoadState.Error(first.throwable)
        }
        publish()
        if (refresh is LoadState.Error) return@channelFlow
        while (!append.endOfPaginationReached) {
            if (hints.receive() >= config.prefetchDistance) continue
            append = LoadState.Loading
            publish()
            when (val next = source.load(PagingSource.LoadParams(pages.last().nextKey, config.pageSize))) {
                is PagingSource.LoadResult.Page -> {
                    pages += next
                    append = LoadState.NotLoading(next.nextKey == null)
                }
                is PagingSource.LoadResult.Error -> append = LoadState.Error(next.throwable)
            }
            publish()
            if (append is LoadState.Error) return@channelFlow
        }
    }.flowOn(Dispatchers.IO)
}

fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    PagingData(snapshots.map { s -> PagingSnapshot(s.items.map { transform(it) }, s.loadStates, s.appendEnd) }, readAt)

/**
 * Puts what [generator] makes between neighbours: before the first item (with null before it), between each pair,
 * and after the last item (with null after it) once no page follows.
 */
fun <T : R, R : Any> PagingData<T>.insertSeparators(generator: suspend (T?, T?) -> R?): PagingData<R> =
    PagingData(snapshots.map { s ->
        val out = ArrayList<R>()
        if (s.items.isNotEmpty()) generator(null, s.items.first())?.let { out += it }
        s.items.forEachIndexed { i, item ->
            out += item
            val after = s.items.getOrNull(i + 1)
            if (after != null || s.appendEnd) generator(item, after)?.let { out += it }
        }
        PagingSnapshot(out, s.loadStates, s.appendEnd)
    }, readAt)

/** Keeps the latest generation and the pages it has loaded in [scope], shared by every collector. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    map { PagingData(it.snapshots.shareIn(scope, SharingStarted.Lazily, 1), it.readAt) }
        .shareIn(scope, SharingStarted.Lazily, 1)
