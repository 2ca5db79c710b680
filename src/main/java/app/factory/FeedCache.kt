/*
 * Stores downloaded feed archives on disk. saveFeed writes the bytes as a zip under the cache
 * directory, extracts it into the matching park and feed folder under the files directory, then
 * deletes the zip. getFeed and getFeeds only read the files tree, and they count a feed folder
 * only when it holds at least one entry. Each public call does its disk work on the RxJava io
 * scheduler.
 */
package app.factory

import android.content.Context
import archive.ZipExtractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class FeedCache(
    private val context: Context
) {
  private val cacheDir by lazy {
    File(context.cacheDir, "gtfs").apply { mkdirs() }
  }
  private val filesDir by lazy {
    File(context.filesDir, "gtfs").apply { mkdirs() }
  }

  private fun unzipFeed(
      parkCode: String,
      feedId: String,
      zipFile: File
  ): Single<File> = Single.create { emitter ->
    val parkDir = feedDirInFiles(parkCode, feedId)
    // Any exception from the extraction or from the permission pass goes to onError and leaves the
    // zip in place.
    runCatching {
          ZipExtractor(zipFile).extractTo(parkDir.path)
          parkDir.walk().forEach { f ->
            f.setReadable(true)
            f.setWritable(true)
            if (f.isDirectory) {
              f.setExecutable(true)
            }
          }
        }
        .onSuccess {
          // The zip is deleted only after a successful extraction while the subscriber is still
          // attached.
          if (!emitter.isDisposed) {
            zipFile.delete()
            emitter.onSuccess(parkDir)
          }
        }
        .onFailure { throwable ->
          if (!emitter.isDisposed) {
            emitter.onError(throwable)
          }
        }
  }

  /**
   * Zip archives are written under the cacheDir, while extracted feeds are looked up under the
   * filesDir.
   */
  private fun parkDir(parkCode: String): File = File(cacheDir, parkCode).also { it.mkdirs() }
  private fun feedDir(parkCode: String, feedId: String): File =
      File(parkDir(parkCode), "feed_$feedId").also { it.mkdirs() }

  private fun parkDirInFiles(parkCode: String): File =
      File(filesDir, parkCode).also { it.mkdirs() }
  private fun feedDirInFiles(parkCode: String, feedId: String): File =
      File(parkDirInFiles(parkCode), "feed_$feedId").also { it.mkdirs() }

  private fun findFeed(parkCode: String, feedId: String): Maybe<File> = Maybe.create { emitter ->
    val extractedFeedDir = File(File(filesDir, parkCode), "feed_$feedId")
    if (extractedFeedDir.hasFiles()) {
      if (!emitter.isDisposed) {
        emitter.onSuccess(extractedFeedDir)
      }
    } else {
      if (!emitter.isDisposed) {
        emitter.onComplete()
      }
    }
  }

  // a directory that contains at least one entry
  private fun File.hasFiles(): Boolean = isDirectory && listFiles()?.isNotEmpty() == true

  fun getFeed(parkCode: String, feedId: String): Maybe<File> =
      findFeed(parkCode, feedId).subscribeOn(Schedulers.io())

  fun getFeeds(parkCode: String): Maybe<Collection<File>> =
      Maybe.create<Collection<File>> {
            // A missing park folder makes listFiles return null, which gives an empty list, so
            // this Maybe always succeeds rather than completing empty.
            val feeds =
                File(filesDir, parkCode)
                    .listFiles()
                    ?.filterTo(mutableListOf()) { f -> f.hasFiles() }
                    .orEmpty()
            if (!it.isDisposed) {
              it.onSuccess(feeds)
            }
          }
          .subscribeOn(Schedulers.io())

  fun saveFeed(parkCode: String, feedId: String, result: ByteArray): Completable {
    // stores a feed's zip in the cache dir, then extracts it into the files dir
    return Single.fromCallable {
          // createNewFile keeps an existing file and writeBytes replaces its contents, so saving
          // the same feed again overwrites its zip.
          val file =
              File(feedDir(parkCode, feedId), "tempo-$parkCode-$feedId.zip").also {
                it.createNewFile()
              }
          file.writeBytes(result)
          file
        }
        .flatMap { file -> unzipFeed(parkCode, feedId, file) }
        .ignoreElement()
        .subscribeOn(Schedulers.io())
  }
}
