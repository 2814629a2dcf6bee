// Stand-in for androidx.paging:paging-common (not served): the loading states that a list shows.
package androidx.paging

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun equals(other: Any?) =
            other is NotLoading && other.endOfPaginationReached == endOfPaginationReached

        override fun hashCode() = endOfPaginationReached.hashCode()
        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    object Loading : LoadState(false) {
        override fun toString() = "Loading"
    }

    class Error(val error: Throwable) : LoadState(false) {
        override fun equals(other: Any?) = other is Error && other.error == error
        override fun hashCode() = error.hashCode()
        override fun toString() = "Error(error=$error)"
    }
}

data class LoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)

/** The states of the list as shown; with no remote mediator they are those of the [source]. */
data class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates? = null
)
