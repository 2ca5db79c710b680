/*
 * Wraps the bound presenter's refreshIndicatorState as a no-argument function for later calls.
 */
package gov.fendabex.mobileapp.ui.global.home.view.activities

import messageindicator.GlobalMessageIndicatorPresenter

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to GlobalMessageIndicatorPresenter.refreshIndicatorState.
 */
internal class RefreshIndicatorFunction(comigo: Any?) : FunctionReferenceImpl(0, comigo, GlobalMessageIndicatorPresenter::class.java, "refreshIndicatorState", "refreshIndicatorState()V", 0), () -> Unit {
    /**
     * The receiver is the constructor argument, so it must be a GlobalMessageIndicatorPresenter or
     * the cast fails.
     */
    override fun invoke() {
        (this.receiver as GlobalMessageIndicatorPresenter).refreshIndicatorState()
    }
}
