/*
 * Hosts the postcard flow. onCreate inflates LoadingOverlayBinding, registers the share result
 * launcher and restores saved flags and presenter state. It then sets the orientation and, on a
 * first launch only, commits one PostcardFragment into R.id.fragment_container. That fragment
 * attaches itself to the injected postcardPresenter, and this activity detaches it in onDestroy.
 * Permission results for request codes 1000 and 2000–2002 go to whichever PostcardFragment is in
 * the container, which passes them on to its current child screen.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import app.callbacks2.ResultCallbacks
import app.ui.binding.LoadingOverlayBinding
import app.gallery.state.restoreState as restoreGalleryState
import app.gallery.state.saveState
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import app.postcard3.PostcardState
import app.storage2.readImagesPermission
import app.postcard2.PostcardPresenter
import app.ui2.UiHelper
import app.ui2.setStatusBarColor
import javax.inject.Inject

class PostcardActivity : BaseActivity(), ResultCallbacks {

    /**
     * Bundle keys used by both onSaveInstanceState and restoreState; renaming one means state
     * saved under the old key is no longer read back.
     */
    companion object {
        /**
         * States
         */
        private const val STATE_SELECTED_FRAGMENT = "selectedFragment"
        private const val IS_AUTOMAGIC = "isAutomagic"
        private const val IS_DIALOG_SHOWN = "isDialogShown"
    }

    private lateinit var binding: LoadingOverlayBinding

    @Inject
    lateinit var postcardPresenter: PostcardPresenter

    lateinit var postcardShareLauncher: ActivityResultLauncher<Intent>
    var isAutomagic: Boolean = false
    var shareInProgress: Boolean = false
    private var dialogShown: Boolean = false
    /**
     * Changed here only by restoreState; on a first launch it is passed to
     * PostcardFragment.newInstance, which shows the images child for 1 and the preview child for
     * 3.
     */
    private var selectedFragment: Int = 1  //1 is browse, and 3 is share
    private var postcardFragment: PostcardFragment? = null
    /**
     * Both are null when the launching intent lacks the extra; parkName is handed to the fragment
     * as is.
     */
    val parkName: String? by lazy { intent.getStringExtra("parkName") }
    val parkCode: String? by lazy { intent.getStringExtra("parkCode") }

    /**
     * On recreation postcardFragment stays null, so showFragment commits nothing and the fragment
     * the FragmentManager restored is kept rather than replaced.
     */
    private fun initFragment(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            postcardFragment = PostcardFragment.newInstance(parkName, selectedFragment)
        }
    }

    private fun commitFragment(fragment: Fragment, tag: String) {
        // Committing after state is saved would throw IllegalStateException, so in that case the
        // replace is dropped, not deferred.
        if (!supportFragmentManager.isStateSaved) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(window)

        binding = LoadingOverlayBinding.inflate(layoutInflater, null, false)
        setView(binding.root)
        // registerForActivityResult has to be called before the activity is started, which is why
        // this happens in onCreate.
        registerShareLauncher()

        // Runs only when recreating, so the presenter state is back in place before the restored
        // fragment attaches its view to the presenter.
        savedInstanceState?.run(::restoreState)
        setupWindow(savedInstanceState)

        showFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        postcardPresenter.detachView()
    }

    /**
     * The framework calls this after onStart, so on recreation restoreState runs a second time
     * with the same bundle, after the call in onCreate.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // What super writes (the fragments and the result registry) stays, so the fragment comes back.
        super.onSaveInstanceState(outState)


        // Postcard
        outState.putBoolean(IS_AUTOMAGIC, isAutomagic)


        // Gallery
        postcardPresenter.state.saveState(outState)


        // Postcard states
        outState.putInt(STATE_SELECTED_FRAGMENT, selectedFragment)
        outState.putBoolean(IS_DIALOG_SHOWN, dialogShown)
    }

    private fun restoreState(savedInstanceState: Bundle) {
        // Gallery
        val state: PostcardState = savedInstanceState.restoreGalleryState()
        postcardPresenter.setState(state)


        // Postcard
        isAutomagic = savedInstanceState.getBoolean(IS_AUTOMAGIC)

        // Falls back to 0, not the field's initial 1, when the key is missing.
        selectedFragment = savedInstanceState.getInt(STATE_SELECTED_FRAGMENT)
        dialogShown = savedInstanceState.getBoolean(IS_DIALOG_SHOWN, false)

    }

    private fun setupWindow(savedInstanceState: Bundle?) {
        // Tablets are held in portrait; other devices follow the user's rotation setting.
        requestedOrientation = if (UiHelper.isTablet(this)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER
        }

        title = ""         // hide the actionbar title

        initFragment(savedInstanceState)
    }

    private fun showFragment() {
        postcardFragment?.run {
            commitFragment(this, "POSTCARD")
        }
    }

    /**
     * Both ResultCallbacks events are ignored by this activity.
     */
    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onItemsLoaded(permissionsToExplain: List<Any?>) {}

    /**
     * Up navigation is routed as a back press, so any registered back callbacks handle it.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only grantResults[0] is checked, so each of these codes is treated as a request for a
        // single permission.
        when (requestCode) {
            1000 -> {
                // An empty result array, as delivered when the request is interrupted, is ignored.
                if (grantResults.isNotEmpty()) {
                    val isPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                    // Nothing happens unless the container currently holds a PostcardFragment.
                    val postcardFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? PostcardFragment
                    postcardFragment?.let { fragment ->
                        if (isPermissionGranted) {
                            fragment.updateBrowseFragment(isAutomagic)
                        } else {
                            fragment.enableBrowseFragment()
                            val shouldShowRationale = ActivityCompat
                                .shouldShowRequestPermissionRationale(
                                    this,
                                    readImagesPermission()
                                )

                            // When the system would not show its own rationale, the fragment shows
                            // its message instead; otherwise the denial only re-enables the browse
                            // screen.
                            if (!shouldShowRationale) {
                                fragment.showPermissionRationale()
                            }
                        }
                    }
                }
            }

            2000, 2001, 2002 -> {
                if (grantResults.isNotEmpty()) {
                    val isPermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED

                    val postcardFragment =
                        supportFragmentManager.findFragmentById(R.id.fragment_container) as? PostcardFragment
                    postcardFragment?.let { fragment ->
                        if (isPermissionGranted) {
                            // On a grant, 2000 submits the card bitmap, 2001 repeats the share
                            // click and 2002 sets up the preview views; each acts only if the
                            // preview child is showing.
                            when (requestCode) {
                                2000 -> fragment.onSharePermissionGranted()

                                2001 -> fragment.onSharePermissionRetry()
                                2002 -> fragment.onSharePermissionPending()
                            }
                        } else {
                            // Denials for these codes check the rationale for
                            // WRITE_EXTERNAL_STORAGE, not the read-images permission used for code
                            // 1000.
                            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )

                            if (!shouldShowRationale) {
                                fragment.showPermissionRationale()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun registerShareLauncher() {
        // Any result other than RESULT_OK, such as a cancelled share, leaves shareInProgress and
        // the presenter state unchanged.
        postcardShareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            when (activityResult.resultCode) {
                RESULT_OK -> {
                    postcardPresenter.updateState { copy(isStartOver = false) }
                    shareInProgress = false
                }
            }
        }
    }
}
