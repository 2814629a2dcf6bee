// Stand-in for androidx.paging:paging-common (not served): a source that loads one page at a time by key.
package androidx.paging

abstract class PagingSource<Key : Any, Value : Any> {

    /** What one load asks for: the page's key (null for the first page) and how many items. */
    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?
        ) : LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /** The key to load again from after the data is refreshed, near [PagingState.anchorPosition]. */
    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?
}

/** The pages loaded so far and the position last read, given to [PagingSource.getRefreshKey]. */
class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig
) {
    /** The loaded page that holds the item at [anchorPosition], or the nearest one past either end. */
    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<Key, Value>? {
        if (pages.all { it.data.isEmpty() }) return null
        var remaining = anchorPosition
        for (page in pages) {
            if (remaining < page.data.size) return page
            remaining -= page.data.size
        }
        return pages.last()
    }
}

class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3
)
