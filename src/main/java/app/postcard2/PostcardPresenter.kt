/*
 * Owns the PostcardState in a StateHolder, which is read through state and changed either by
 * replacing it with setState or by transforming it with updateState.
 */
package app.postcard2

import app.postcard3.PostcardState
import app.postcardview.PostcardView
import app.state2.DisposableReferenceHolder
import app.state2.StateHolder

class PostcardPresenter {

  private val viewHost = DisposableReferenceHolder()

  private val stateStore = StateHolder(value = PostcardState())

  val state: PostcardState
    get() = stateStore.value

  /**
   * Clears only imageStateArray; the images list is kept.
   */
  fun reset() {
    updateState {
      copy(imageStateArray = emptyList())
    }
  }

  fun deselectAllIfLoaded() {
    // Deselects every picture only when isStartOver is true; otherwise the state is left as it is.
    if (state.isStartOver) {
      updateState {
        copy(
          images = state.images.map { image ->
            image.copy(isSelected = false)
          }
        )
      }
    }
  }

  fun attachView(view: PostcardView) {
    this.viewHost.setReference(view)
  }

  fun updateState(update: PostcardState.() -> PostcardState) {
    this.stateStore.update(update)
  }

  fun detachView() {
    this.viewHost.clear()
  }

  fun setState(state: PostcardState) {
    this.stateStore.value = state
  }
}
