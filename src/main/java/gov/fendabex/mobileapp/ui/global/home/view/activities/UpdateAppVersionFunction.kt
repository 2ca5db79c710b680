/*
 * Wraps the bound view model's updateAppVersion call as a no-argument function.
 */
package gov.fendabex.mobileapp.ui.global.home.view.activities

import globalhome.GlobalHomeViewModel

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor argument becomes the receiver and must be a GlobalHomeViewModel.
 */
internal class UpdateAppVersionFunction(comigo: Any?) : FunctionReferenceImpl(0, comigo, GlobalHomeViewModel::class.java, "updateAppVersion", "updateAppVersion()V", 0), () -> Unit {
    override fun invoke() {
        (this.receiver as GlobalHomeViewModel).updateAppVersion()
    }
}
