/*
 * Uploads postcard image bytes through UploadImageUseCase and tells a SavePostcardView when the
 * upload finishes. The byte source and the upload run on the io scheduler, the result is handled
 * on the main thread, and failures go to a no-op consumer.
 */
package app.postcard2

import app.images.domain.UploadImageUseCase
import app.postcardview.SavePostcardView
import app.state2.DisposableReferenceHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class SavePostcardPresenter(
  private val saveImageUseCase: UploadImageUseCase,
) {

  private val viewHost = DisposableReferenceHolder()

  fun attachView(view: SavePostcardView) {
    viewHost.setReference(view)
  }

  fun saveImage(getImageBytes: () -> Maybe<ByteArray>) {
    // getImageBytes is called right away on the caller's thread; only the subscription to the
    // Maybe it returns moves to io. An empty Maybe completes without an upload, and the success
    // callback still runs.
    getImageBytes()
      .flatMapCompletable { saveImageUseCase.uploadImage(it) }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          showSaved()
        },
        SaveErrorIgnorer
      )
      .also(disposables::add)
  }

  val disposables: CompositeDisposable
    get() = viewHost.disposables

  fun dispatch(block: SavePostcardView.() -> Unit) {
    viewHost.runIfPresent { (it as SavePostcardView).block() }
  }

  private fun showSaved() {
    // Goes through dispatch, so nothing happens if no view is attached when the upload ends.
    dispatch(ShowSavedAction)
  }

  private object ShowSavedAction : (SavePostcardView) -> Unit {
    override fun invoke(view: SavePostcardView) {
      showSaved(view)
    }

    fun showSaved(view: SavePostcardView) {
      view.showPostcardSaved()
    }
  }

  // Save errors are ignored.
  private object SaveErrorIgnorer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
      ignoreError(t)
    }

    fun ignoreError(throwable: Throwable) = Unit
  }
}
