package gov.fendabex.mobileapp.base

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The base of the older park screens (alerts, basic information): a toolbar activity whose
 * subscriptions go into the shared container, cleared in onDestroy.
 */
open class ParkBaseActivity : BaseActivity() {

    fun compositeDisposable(): CompositeDisposable = disposables
}
