/*
 * Keeps a postcard's list of pictures in the state of a shared PostcardPresenter, and lets a
 * PostcardImagesView show, select and reload them. attachPostcardPresenter has to run before any
 * call that reads or writes that state, because the notNull delegate throws until it is set. The
 * public request methods act only while viewHost holds a view. Each load runs its source on the io
 * scheduler, and then on the main thread a Consumer writes the result into the shared state and
 * tells the view what to show; subscriptions go into viewHost's disposables and errors go to no-op
 * consumers.
 */
package app.postcard2

import app.images.domain.GetImagesUseCase
import app.images.domain.UpdateImagesUseCase
import app.postcardview.PostcardImagesView
import app.state2.DisposableReferenceHolder
import app.ui.selection.IndexTracker
import gallery4.GalleryPicture
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.properties.Delegates

class PostcardImagesPresenter(
  private val getAutomagicImagesUseCase: GetImagesUseCase,
  private val getGalleryImagesUseCase: UpdateImagesUseCase,
) : IndexTracker {

  private val viewHost = DisposableReferenceHolder()

  /**
   * Set through attachPostcardPresenter; reading it before then throws IllegalStateException.
   */
  private var postcardPresenter: PostcardPresenter by Delegates.notNull()

  private fun loadSelectedImages(view: PostcardImagesView) {
    selectedImages()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        AutomagicImagesObserver(
          presenter = this,
          view = view
        ),
        AutomagicErrorIgnorer
      )
      .also(disposables::add)
  }

  private fun selectedImages(): Single<List<GalleryPicture>> {
    // fromCallable defers the read until subscription, so the filter runs on the io thread against
    // whatever state is current then, not at call time.
    return Single.fromCallable {
      postcardPresenter.state.images.filter { it.isSelected }
    }
  }

  private fun loadAutomagicImages(view: PostcardImagesView) {
    // Results go to GalleryImagesObserver, which also picks the empty screen when the list is
    // empty.
    getAutomagicImagesUseCase.getImages()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        GalleryImagesObserver(
          presenter = this,
          view = view
        ),
        GalleryErrorIgnorer
      )
      .also(disposables::add)
  }

  private fun loadGalleryImages(view: PostcardImagesView) {
    // Passes the current list to the use case and, through ImagesDataObserver, stores and shows
    // whatever list it emits.
    getGalleryImagesUseCase.updatePreviousImages(
      images = postcardPresenter.state.images
    )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        ImagesDataObserver(
          presenter = this,
          view = view
        ),
        DataErrorIgnorer
      )
      .also(disposables::add)
  }

  private fun setPostcardPresenterValue(postcardPresenter: PostcardPresenter) {
    this@PostcardImagesPresenter.postcardPresenter = postcardPresenter
  }

  // Flips the selection of the picture at [position], then reports the new selected count.
  private fun toggleImage(position: Int, view: PostcardImagesView) {
    // A position outside the list matches no index, so the list is copied unchanged but the count
    // is still reported. Example: with [selected, unselected] and position 1, the result is
    // [selected, selected] and a count of 2.
    val images = postcardPresenter.state.images.mapIndexed { index, picture ->
      if (index == position) picture.copy(isSelected = !picture.isSelected) else picture
    }
    postcardPresenter.updateState {
      copy(images = images)
    }
    reportSelectedCount(view)
  }

  private fun reportSelectedCount(view: PostcardImagesView) {
    view.showSelectedCount(
      count = postcardPresenter.state.images.count { it.isSelected }
    )
  }

  val disposables: CompositeDisposable
    get() = viewHost.disposables

  fun dispatch(action: PostcardImagesView.() -> Unit) {
    // The cast assumes the reference given to attachView is a PostcardImagesView; with no
    // reference present the action is skipped.
    viewHost.runIfPresent { (it as PostcardImagesView).action() }
  }

  override fun setPosition(position: Int) {
    dispatch {
      toggleImage(
        position = position,
        view = this
      )
    }
  }

  override fun isSelectedAt(position: Int): Boolean {
    // getOrNull turns an out-of-range position into false instead of throwing.
    return postcardPresenter.state.images.getOrNull(position)?.isSelected == true
  }

  /**
   * Returns the number of selected pictures, not an index: 3 of 5 selected gives 3.
   */
  override fun getPosition(): Int {
    return postcardPresenter.state.images
      .count { it.isSelected }
  }

  fun requestSelectedImages() {
    dispatch {
      loadSelectedImages(
        view = this
      )
    }
  }

  fun attachView(view: PostcardImagesView) {
    this.viewHost.setReference(view)
  }

  fun attachPostcardPresenter(postcardPresenter: PostcardPresenter) {
    setPostcardPresenterValue(postcardPresenter)
  }

  fun requestAutomagicImages() {
    dispatch {
      loadAutomagicImages(view = this)
    }
  }

  fun requestGalleryImages() {
    dispatch {
      loadGalleryImages(view = this)
    }
  }

  fun requestSelectedCount() {
    dispatch {
      reportSelectedCount(view = this)
    }
  }

  private class AutomagicImagesObserver(
    private val presenter: PostcardImagesPresenter,
    private val view: PostcardImagesView,
  ) : Consumer<List<GalleryPicture>> {

    override fun accept(images: List<GalleryPicture>) {
      onImagesLoaded(images)
    }

    /**
     * State is written before the view is told, so anything the view reads back through this
     * presenter, such as isSelectedAt, sees the new list.
     */
    fun onImagesLoaded(images: List<GalleryPicture>) {
      presenter.postcardPresenter.updateState {
        copy(images = images)
      }
      view.showImages()
    }
  }

  // Load errors are ignored.
  private object AutomagicErrorIgnorer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
      ignoreError(throwable)
    }

    fun ignoreError(throwable: Throwable) = Unit
  }

  private class GalleryImagesObserver(
    private val presenter: PostcardImagesPresenter,
    private val view: PostcardImagesView
  ) : Consumer<List<GalleryPicture>> {

    override fun accept(images: List<GalleryPicture>) {
      return onImagesLoaded(images)
    }

    fun onImagesLoaded(images: List<GalleryPicture>) {
      presenter.postcardPresenter.updateState {
        copy(images = images)
      }
      // An empty result still replaces the stored list before showEmpty is called.
      images.apply {
        if (isEmpty()) {
          view.showEmpty()
        } else {
          view.showImages()
        }
      }
    }
  }

  /**
   * A failed load leaves both the stored list and the view untouched.
   */
  private object GalleryErrorIgnorer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
      return ignoreError(throwable)
    }

    fun ignoreError(throwable: Throwable) = Unit
  }

  private class ImagesDataObserver(
    private val presenter: PostcardImagesPresenter,
    private val view: PostcardImagesView,
  ) : Consumer<List<GalleryPicture>> {

    override fun accept(t: List<GalleryPicture>) {
      return onDataLoaded(t)
    }

    fun onDataLoaded(data: List<GalleryPicture>) {
      presenter.postcardPresenter.updateState {
        copy(images = data)
      }
      view.showData(data)
    }
  }

  private object DataErrorIgnorer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
      return ignoreError(t)
    }

    fun ignoreError(throwable: Throwable) = Unit
  }
}
