/*
 * Gives activities a shared frame container, a bag of Rx subscriptions and presenter wiring.
 * onCreate inflates the frame, locks orientation through injectDependencies, attaches the
 * presenter and builds a LifecycleHelper, in that order, so setView and addLayoutToContainer work
 * only after super.onCreate. A fragment swap that throws sets a pending flag that the next
 * onResume acts on. onDestroy clears subscriptions before the presenter is destroyed.
 */
package gov.fendabex.mobileapp.base

import activities.BaseActivity2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.FrameBinding
import gov.fendabex.mobileapp.NPSApp
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.assets.view.activities.AssetsListingActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import listing.CategoriesListingView
import listing.LifecycleHelper
import app.network2.ConnectivityMonitor
import orientation.OrientationLocker
import app.preferences.AppPreferences
import presenter.BasePresenter

open class BaseActivity : BaseActivity2(), CategoriesListingView {
    private lateinit var binding: FrameBinding
    private var lifecycleHelper: LifecycleHelper? = null
    lateinit var app: NPSApp
    lateinit var sharedPreferencesStorage: AppPreferences

    /**
     * clear() in onDestroy disposes every added subscription and leaves the container open for
     * later additions.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set only when a fragment commit throws; read and reset once in the next onResume.
     */
    private var resumePending = false

    fun Disposable.addDisposable(): Boolean {
        return disposables.add(this)
    }

    private var featureFlagEnabled = ConnectivityMonitor.instance.currentState.isOnline()

    fun trackDisposable(disposable: Disposable?) {
        disposable?.let{disposables.add(it)}
    }
    open val lifecycleManager = BasePresenter()



    /**
     * Runs in onCreate after the frame is shown but before the presenter attaches; overrides
     * should call super to keep the orientation lock.
     */
    protected open fun injectDependencies() {
        val orientationLocker = OrientationLocker()
        orientationLocker.lockOrientation(this)
    }

    lateinit var activity: BaseActivity



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        injectDependencies()

        lifecycleManager.attachView(this)
        lifecycleHelper = LifecycleHelper(this, this)
    }

    /**
     * With a null parent the resource's root layout params are dropped before the view is appended
     * to the frame.
     */
    fun addLayoutToContainer(layout: Int) {
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val test = layoutInflater.inflate(layout, null, false)
        binding.frameLayout.addView(test)
    }

    fun replaceFragment(activity: BaseActivity, fragmentManager: FragmentManager, fragment: Fragment, id: Int) {
        // Once state is saved a commit would throw, so the swap is skipped and never retried.
        if (!fragmentManager.isStateSaved) {
            this.activity = activity
            try {
                fragmentManager.beginTransaction()
                    .replace(id, fragment, fragment::class.java.simpleName)
                    .commit()
            } catch (e: IllegalStateException) {
                // The commit failed; the listing activity is refreshed on the next resume instead.
                resumePending = true
                featureFlagEnabled = ConnectivityMonitor.instance.currentState.isOnline()
            }
        }
    }

    override fun onDestroy() {
        disposables.clear()
        lifecycleManager.onDestroy()
        lifecycleHelper = null
        super.onDestroy()
    }


    override fun onResume() {
        if (resumePending) {
            resumePending = false
            // The lateinit activity is always assigned here, because replaceFragment sets it
            // before any commit that can set resumePending.
            if (this.activity is AssetsListingActivity) {
                val activity = (this.activity as AssetsListingActivity)
                activity.attachFragment()
                activity.refreshFragment()
            }
        }
        super.onResume()
    }

    fun setView(view: View) {
        binding.frameLayout.addView(view)
    }
}
