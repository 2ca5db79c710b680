package presenter

/** Base of the screens' presenters: holds the attached view until onDestroy. */
open class BasePresenter {
    protected var view: Any? = null
        private set

    open fun attachView(view: Any) {
        this.view = view
    }

    open fun onDestroy() {
        view = null
    }
}
