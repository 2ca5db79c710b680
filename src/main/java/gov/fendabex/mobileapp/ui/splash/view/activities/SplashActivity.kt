/*
 * Shows a splash screen whose button stays disabled until a one-second main-thread interval fires,
 * hides the subtitle and arms the button. Tapping the button enqueues the splash worker and asks
 * the router to go home. onCreate must inflate the binding before it subscribes to the ticker,
 * because each tick reads the lateinit binding. onCreate also sets two storage flags and
 * initializes tracking, and onResume reports each resume.
 */
package gov.fendabex.mobileapp.ui.splash.view.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.binding.ButtonDialogBinding
import app.ui2.setDebouncedClickListener
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import marker.ActivityMarker
import app.splash.SplashRouter
import app.tracking.SplashTracking

class SplashActivity : BaseActivity(), ActivityMarker {

    @Inject
    lateinit var router: SplashRouter

    @Inject
    lateinit var delegateFactory: AlertDialog.Builder

    @Inject
    lateinit var splashTracking: SplashTracking

    private lateinit var binding: ButtonDialogBinding

    // Ticks every second on the main thread and shows the EXPLORE button.
    private val ticker: Observable<Long> =
        Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { showExploreButton() }

    /**
     * Hides the long loading notification and enables the EXPLORE button.
     */
    private fun showExploreButton() {
        with(binding) {
            subtitleText.visibility = View.GONE
            button.isEnabled = true
            button.setDebouncedClickListener {
                // Start the splash screen worker.
                SplashScreenWorker.enqueue(this@SplashActivity)
                // Move on to the next activity.
                router.goHome()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keeps the button inert for roughly the first second, until the ticker's first emission
        // enables it.
        binding.button.isEnabled = false

        sharedPreferencesStorage.isLoadingScreenShown = true
        sharedPreferencesStorage.isOnBoardingDismissed = true

        // The subscription is added to disposables from BaseActivity so the interval is not left
        // untracked.
        val disposable: Disposable = ticker.subscribe()
        disposables.add(disposable)

        splashTracking.initialize()
    }

    override fun onResume() {
        super.onResume()
        splashTracking.trackResume()
    }

}
