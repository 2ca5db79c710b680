package app.postcardview

/**
 * The preview step, as SavePostcardPresenter drives it.
 */
interface SavePostcardView {
  fun showPostcardSaved()
}
