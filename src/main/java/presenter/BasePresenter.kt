package presenter

import android.app.Activity
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Base of the screens' presenters: holds the attached view and the subscriptions until onDestroy. */
open class BasePresenter {
    protected var view: Any? = null
        private set

    /** The presenter's subscriptions, cleared in onDestroy. */
    protected val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /** The subscriptions, for presenters that add to them through a call. */
    fun disposables(): CompositeDisposable = compositeDisposable

    /** Runs [block] on [activity] unless it is gone or finishing (results that arrive late are dropped). */
    fun runOnActivity(activity: Activity?, block: () -> Unit) {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) block()
    }

    open fun attachView(view: Any) {
        this.view = view
    }

    open fun onDestroy() {
        compositeDisposable.clear()
        view = null
    }
}
