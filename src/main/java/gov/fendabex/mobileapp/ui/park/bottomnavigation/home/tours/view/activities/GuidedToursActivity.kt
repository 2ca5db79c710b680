/*
 * Hosts a guided tour screen. onCreate reads the launching intent's extras, sets orientation and
 * title, and on a fresh start places a TourStopsFragment in the frame container before sending
 * screen tracking for the park. Fragments call back into the activity to request location or
 * notification permission and to open transcription dialogs. A location request stores its
 * listener and calls it at once if permission is already granted; otherwise onVisibilityChanged
 * calls it when invoked with true. The rationaleShown flag, set from outside, decides whether a
 * denial ends with a location snackbar.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import app.core.base.TourPlaybackNotifier
import app.callbacks2.PermissionRequester
import app.park.imagecallbacks.ImageActionListener
import app.permission.PermissionFlow
import app.permission.Permission
import app.callbacks2.ResultCallbacks
import app.tour.analytics.TourScreenTracking
import app.tracking.ScreenTracking
import app.ui.binding.FrameContainerBinding
import app.ui2.UiHelper
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.AudioTranscriptionFragment
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.fragments.TourStopsFragment
import javax.inject.Inject

class GuidedToursActivity : BaseActivity(), ResultCallbacks {
	fun interface LocationGrantedListener {
		fun onLocationGranted()
	}
	
	/**
	 * Overwritten on each requestLocationPermission call, so onVisibilityChanged(true) always
	 * calls the most recent listener.
	 */
	private var locationListener: LocationGrantedListener? = null
	private var parkCode: String? = null
	
	@Inject
	lateinit var permissionResultTracking : PermissionFlow.ResultTracker
	private var isAudioTour: Boolean = false
	private var tourFragment: TourStopsFragment? = null
	private var parkName: String? = null
	lateinit var toursObj: ToursDataResponse
	/**
	 * Set through setRationaleShown, then read and cleared in onVisibilityChanged so the snackbar
	 * appears once per setting.
	 */
	private var rationaleShown = false
	
	@Inject
	lateinit var tourScreenTracking: TourScreenTracking
	
	@Inject
	lateinit var presenter: ImageActionListener
	private lateinit var binding : FrameContainerBinding
	/**
	 * Replaced with a fresh requester on each request that is not already granted;
	 * onRequestPermissionsResult forwards results to whichever instance is current.
	 */
	private var requestPermissions = PermissionRequester(this@GuidedToursActivity)
	
	private val shouldStartWithAudio: Boolean by lazy { intent.getBooleanExtra("startTourWithAudio", false) }
	
	/**
	 * A new fragment is created only when both park code and park name are non-empty, so
	 * tourFragment can stay null and nothing is shown. An existing fragment instead gets a new
	 * argument bundle, which carries no start-with-audio flag.
	 */
	private fun showTourFragment() {
		if (tourFragment == null) {
			if (!parkCode.isNullOrEmpty() && !parkName.isNullOrEmpty()) {
				tourFragment = TourStopsFragment.newInstance(isAudioTour, parkCode = parkCode!!,
					parkName = parkName!!, selectedTourStopExtra = selectedStop, startTourWithAudio = shouldStartWithAudio)
			}
		} else {
			(tourFragment as Fragment).arguments = Bundle().apply {
				putBoolean("isAudioTour", isAudioTour)
				putString("parkCode", parkCode)
				putString("parkName", parkName)
				putString("extra_selected_stop", selectedStop)
			}
		}
		
		val fragment = tourFragment
		// Committing after the state is saved throws, so the replace is skipped in that case.
		if (fragment != null && !supportFragmentManager.isStateSaved) {
			val transaction = supportFragmentManager.beginTransaction()
			transaction.replace(R.id.frameContainer, fragment)
				.commit()
		}
	}
	
	private val selectedStop: String? by lazy { intent.getStringExtra("extra_selected_stop") }
	
	private fun readIntentExtras() {
		isAudioTour = intent.getBooleanExtra("isAudioTour", false)
		parkCode = intent.getStringExtra("parkCode")
		parkName = intent.getStringExtra("parkName")
		// The launching intent must carry a ToursDataResponse under "tours"; toursObj is lateinit
		// and is read later by tracking and refreshTourFragment.
		toursObj = intent.getSerializableExtra("tours") as ToursDataResponse
		
	}
	
	private fun configureScreen(savedInstanceState: Bundle?) {
		// Tablets are locked to portrait, while phones follow the user's rotation setting.
		requestedOrientation = if (UiHelper.isTablet(this@GuidedToursActivity)) {
			ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		} else {
			ActivityInfo.SCREEN_ORIENTATION_USER
		}
		title = resources.getString(R.string.Tour)
		// On recreation the fragment manager restores the existing fragment, so a new one is added
		// only on first creation.
		if (savedInstanceState == null)
			showTourFragment()
	}
	
	fun requestLocationPermission(listener: LocationGrantedListener) {
		locationListener = listener
		// When permission is already granted, the listener runs synchronously and no request is
		// made.
		if (PermissionRequester.isGranted(this@GuidedToursActivity)) {
			listener.onLocationGranted()
			return
		}
		requestPermissions = PermissionRequester(this@GuidedToursActivity)
		requestPermissions.request(this@GuidedToursActivity)
	}
	
	private val notificationPermissionLauncher =
		registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
			if (isGranted) {
				// Runs only on a grant; a denial leaves notifications unchanged.
				TourPlaybackNotifier.refreshAll()
			}
		}
	
	fun requestNotificationPermission() {
		// The launcher starts only when TourPlaybackNotifier.shouldNotify returns true.
		if (TourPlaybackNotifier.shouldNotify(this)) {
			notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
		}
	}
	
	fun setRationaleShown(rationaleShown: Boolean) {
		this.rationaleShown = rationaleShown
	}
	
	
	fun showAudioTranscription(content: String?) {
		// Null, empty or whitespace-only text opens no dialog.
		if (!content.isNullOrBlank()) {
			AudioTranscriptionFragment
				.newInstance(content, parkCode = parkCode)
				.show(
					supportFragmentManager,
					"AudioTranscriptionFragment"
				)
		}
	}
	
	fun refreshTourFragment(){
		// Does nothing when no tour fragment was created.
		tourFragment?.setTourId(toursObj.id)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = FrameContainerBinding.inflate(layoutInflater, null, false)
		setContentView(binding.root)
		readIntentExtras()
		configureScreen(savedInstanceState)
		// Tracking runs only when the intent had a park code. The stop count includes only stops
		// of type 1, and is 0 when stops is null; for example, types [1, 2, 1] give 2.
		parkCode?.let {
			tourScreenTracking.initTracker(it,
				ScreenTracking.ParkEntity.TourEntity(toursObj.title, toursObj.id, isAudioTour, toursObj.stops?.count { stop -> stop.type == 1 } ?: 0))
			tourScreenTracking.flush()
		}
		
	}
	
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// After the base handling, results go to the requester created by the latest request.
		requestPermissions.handleResult(requestCode, permissions, grantResults)
		
	}
	
	override fun onItemsLoaded(permissionsToExplain: List<*>) {
		// Intentionally unused
		
	}
	
	

	override fun onVisibilityChanged(isVisible: Boolean) {
		// Records the current fine-location grant state on every call, whatever the value of
		// isVisible.
		permissionResultTracking.track(Permission.FINE_LOCATION,
			ContextCompat.checkSelfPermission(this@GuidedToursActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
		if (isVisible) {
			locationListener?.onLocationGranted()
		} else if (rationaleShown && !ActivityCompat.shouldShowRequestPermissionRationale(this@GuidedToursActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
			rationaleShown = false
			UiHelper.showLocationSnackbar(this@GuidedToursActivity, binding.container)
		}
		
	}}
