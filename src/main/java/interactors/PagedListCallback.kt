package interactors

/** Told once a paged fetch (all pages of all parks of a batch) has finished or failed. */
interface PagedListCallback<in T> {
    fun onSuccess(result: T)

    fun onError(error: Throwable)
}
