package presenter

import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Base of the screens' presenters: holds the attached view and the subscriptions until onDestroy. */
open class BasePresenter {
    protected var view: Any? = null
        private set

    /** The presenter's subscriptions, cleared in onDestroy. */
    protected val compositeDisposable: CompositeDisposable = CompositeDisposable()

    open fun attachView(view: Any) {
        this.view = view
    }

    open fun onDestroy() {
        compositeDisposable.clear()
        view = null
    }
}
