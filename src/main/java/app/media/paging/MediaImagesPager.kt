/*
 * Loads every recent image by requesting pages of PAGE_SIZE from the source until one comes back
 * empty, then emits the gathered list once. fetchPage appends each page to the shared images list
 * and advances the counter. loadAllImages repeats fetchPage and clears the list afterwards.
 */
package app.media.paging

import app.media3.MediaImageSource
import app.media3.MediaImageSource.MediaImage as Media
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class MediaImagesPager(private val mediaImagesDataSource: MediaImageSource) {

    private val offset = AtomicInteger(0)
    private val images = CopyOnWriteArrayList<Media>()
    private val hasMore = AtomicBoolean(true)

    companion object {
        const val PAGE_SIZE = 700
    }

    private fun fetchPage(counter: AtomicInteger): Flowable<List<Media>> {
        return mediaImagesDataSource.loadRecentImages(PAGE_SIZE, counter.get())
            .doOnSuccess { list ->
                if (list.isEmpty()) {
                    hasMore.set(false)
                } else {
                    images.addAll(list)
                    counter.addAndGet(PAGE_SIZE)
                }
            }
            .subscribeOn(Schedulers.io())
            .toFlowable()
    }

    /**
     * Called from doFinally, so it runs on completion, error or cancellation.
     */
    private fun clearState(counter: AtomicInteger) {
        // Drop the collected images and remember the reached offset
        images.clear()
        offset.set(counter.get())
    }

    fun loadAllImages(): Flowable<List<Media>> {
        // Reset state at start of each load
        offset.set(0)
        hasMore.set(true)

        val counter = AtomicInteger(offset.get())
        // defer makes each repeat read the counter anew. For example, with 1,500 images, pages
        // start at 0, 700 and 1400, and the empty page at 2100 ends the loop.
        return Flowable.defer { fetchPage(counter) }
            .repeatUntil { !hasMore.get() }
            .ignoreElements()
            .andThen(Flowable.fromCallable { images.toList() })
            .doFinally { clearState(counter) }
    }
}
