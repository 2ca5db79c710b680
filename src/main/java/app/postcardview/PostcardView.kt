package app.postcardview

/**
 * The screen that holds the postcard state (PostcardPresenter's view).
 */
interface PostcardView
