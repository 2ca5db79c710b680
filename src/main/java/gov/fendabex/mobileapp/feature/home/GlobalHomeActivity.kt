/*
 * Launcher screen that wraps the Compose tree in the app theme, exposes the feedback view model to
 * it as the feedback controller, and draws the navigation graph. Once the content is set, the
 * launch intent picks one follow-up: routing a deep link URI, routing an event by id, or reopening
 * the last park. Rx work started here runs on the IO scheduler, is observed on the main thread,
 * and its subscription goes to addDisposable.
 */
package gov.fendabex.mobileapp.feature.home

import analytics2.MapboxInitializer
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import feedback2.FeedbackViewModel
import feedback2.LocalFeedbackController
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.park.data.RecentlyParkRepository
import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler
import navigation2.NpsGraph as AppGraph
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.navigation.NavigationActions
import app.permission.PermissionFlow
import app.theme3.applyNpsTheme as applyAppTheme

class GlobalHomeActivity : BaseActivity() {
    @Inject lateinit var router: NavigationActions
    @Inject lateinit var permissionProvider: PermissionFlow
    @Inject lateinit var recentlyParkRepository: RecentlyParkRepository
    @Inject lateinit var deepLinkHandler: DeepLinkHandler
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily with the injected factory the first time it is read, which
     * happens when the composition provides it.
     */
    private val viewModel: FeedbackViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapboxInitializer.initialize(this)
        setContent {
            buildRootContent()
        }

        handleLaunchIntent()
    }

    private fun handleDeepLink() {
        val handler = deepLinkHandler
        // Routing errors are swallowed by onErrorComplete, so a failed route is silently dropped.
        intent.data?.let { handler.route(this, it).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorComplete().subscribe().addDisposable() }
    }

    private fun handleEventIntent() {
        // A blank id counts as absent, which matches the check in handleLaunchIntent.
        val eventId = intent.getStringExtra("EventId")?.takeIf { it.isNotBlank() }
        if (eventId != null) {
            // Long.MIN_VALUE marks a missing event date
            val eventDateMillis = intent.getLongExtra("EventDateMillis", Long.MIN_VALUE).takeIf { it != Long.MIN_VALUE }
            deepLinkHandler.routeEvent(eventId, eventDateMillis, this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe()
                .addDisposable()
        }
    }

    private fun handleLaunchIntent() {
        // Only the first matching branch runs. An intent with both a URI and an EventId is handled
        // as a deep link. The park check runs only when neither is present and SkipRecentPark is
        // not true.
        when {
            intent.data != null -> handleDeepLink()
            intent.getStringExtra("EventId")?.isNotBlank() == true -> handleEventIntent()
            !intent.getBooleanExtra("SkipRecentPark", false) -> checkRecentPark()
        }
    }

    private fun checkRecentPark() {
        // Both values are read before clearPark, so this launch acts on what was stored earlier.
        val lastPark = recentlyParkRepository.getCurrentPark()
        val hasStartProblem = recentlyParkRepository.isStartProblem()
        recentlyParkRepository.clearPark()
        // When no park is stored, only the start-problem flag is cleared.
        if (lastPark != null) {
            // The activity launch is tied to subscription, not to the completion of
            // saveApplicationProblem. It therefore happens as soon as this chain is subscribed, on
            // the main thread that onCreate runs on, whether or not the save succeeds.
            recentlyParkRepository.saveApplicationProblem()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Reopen the last park unless the previous start ran into a problem
                    if (!hasStartProblem) {
                        Intent(this, NewParkHomeActivity::class.java).apply {
                            putExtra("ph-parkCode", lastPark)
                        }.also { startActivity(it) }
                    }
                }
                .subscribe().addDisposable()
        } else recentlyParkRepository.clearStartProblem()
    }

    @Composable
    private fun buildRootContent() {
        applyAppTheme {
            buildHomeContent()
        }
    }

    @Composable
    private fun buildHomeContent() {
        CompositionLocalProvider(LocalFeedbackController provides viewModel) {
            buildPermissionContent()
        }
    }

    @Composable
    private fun buildPermissionContent() = AppGraph(viewModelFactory, this, permissionProvider, router)
}
