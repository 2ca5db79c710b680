/*
 * Finds a saved image file for a UI model, asking its ImageFileStore only when both the cached
 * image URL and the park code are non-blank; otherwise it emits an empty Optional at once.
 */
package app.di.singleton

import android.content.Context
import app.imagemodel.ImageUiModel
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.util.Optional

object CachedImageFetcher {

    private val fileStore = ImageFileStore()

    fun fetchCached(context: Context, model: ImageUiModel): Single<Optional<File>> =
        model.cachedImageUrl.nonBlankOrNull()
            ?.let { cachedImageUrl ->
                model.parkCode.nonBlankOrNull()?.let { parkCode ->
                    fileStore.loadCached(cachedImageUrl, parkCode, context)
                }
            }
            ?: Single.just(Optional.ofNullable(null))

    /**
     * Null, empty and whitespace-only strings all count as absent.
     */
    private fun String?.nonBlankOrNull(): String? =
        this?.takeUnless(String::isBlank)
}
