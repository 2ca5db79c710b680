/*
 * Shows a preview of the postcard built from one to four picked photos, saves it, shares it, or
 * starts over. Each photo count has its own section in the binding, and every layout, capture and
 * state-saving step picks the section from `images.size`. Each photo's zoom and pan
 * (`ImageViewState`) is stored in the presenter's `imageStateArray`, so the photos come back at
 * the same framing on later starts. Saving and sharing both draw the visible section into a
 * bitmap: saving hands it to `SavePostcardPresenter` through `SafeCompressFunction`, and sharing
 * writes a cached PNG and opens a chooser. The host activity must be attached and the view must
 * exist before any of these run.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments

import app.postcard.PlacesRouter
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import fragments.BaseFragment
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import app.ui.binding.TourFooterBinding
import fileutil.getPathFromUri
import gov.fendabex.mobileapp.R
import app.storage2.hasWriteStoragePermission
import app.storage2.isLegacyStorageVersion
import app.storage2.readImagesPermission
import app.postcard2.SavePostcardPresenter
import app.postcard3.PostcardState
import app.postcardview.SavePostcardView
import app.ui.util.setTextSizeFromDimension
import app.ui2.ContentFormatter
import app.ui2.SafeClickListener
import app.ui2.UiHelper
import app.ui2.setDebouncedClickListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class PostcardPreviewFragment : BaseFragment(), SavePostcardView {

    @Inject
    lateinit var previewPostcardStepPresenter: SavePostcardPresenter

    @Inject
    lateinit var parkPostcardDoneTracking: PlacesRouter

    private var binding: TourFooterBinding? = null

    /**
     * Set in `onAttach` and cleared in `onDetach`. The cast throws `ClassCastException` if the
     * fragment is hosted by any other activity.
     */
    private var attachedActivity: PostcardActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedActivity = context as PostcardActivity?
    }

    /**
     * State reducer that marks the share chooser as opened. It is applied in `onResume` while
     * `shareInProgress` is set.
     */
    private val setShareIntentOpenStatus: (PostcardState) -> PostcardState = { it.copy(shareIntentOpenStatus = true) }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.menu_postcard, menu)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding lives from here until `onDestroyView`. Every `binding!!` and `getBinding()`
        // call outside that window throws `NullPointerException`.
        binding = TourFooterBinding.inflate(inflater, container, false)
        // Registers this fragment as the presenter's `SavePostcardView`, so the presenter can call
        // `showPostcardSaved` after a save.
        previewPostcardStepPresenter.attachView(this)
        val parkCode = hostActivity.parkCode
        // Tracking starts only when the activity knows the park code. It is stopped again in
        // `onStart`.
        if (parkCode != null) {
            parkPostcardDoneTracking.startTracking(parkCode)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        // From here on, `hostActivity` throws `IllegalStateException`, so no callback may reach it
        // after detach.
        attachedActivity = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()

        val postcardState = hostActivity.postcardPresenter.state
        // The first save, and the share-flag update, run only when the state is not flagged as
        // started over and the chooser has not been marked open. The save on the next line runs on
        // every resume.
        if (!postcardState.isStartOver && !postcardState.shareIntentOpenStatus) {
            saveImageStates()
            if (hostActivity.shareInProgress) {
                hostActivity.postcardPresenter.updateState(setShareIntentOpenStatus)
            }

        }
        saveImageStates()

    }

    fun showSnackbarMessage() {
            UiHelper.showSnackbarWithSettings(hostActivity, hostActivity.getString(R.string.image_pick_error), binding!!.coordinatorLayout)
    }

    fun setupViews() {
        hostActivity.title = ""
        setHasOptionsMenu(true)
        // `SafeClickListener` wraps the handler. The close button goes through the back
        // dispatcher, so it follows the same path as a system back press.
        binding!!.closeButton.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                hostActivity.onBackPressedDispatcher.onBackPressed()
            }
        })
        val postcardState = hostActivity.postcardPresenter.state
        // `applyImage` reads `savedStates[index]` for each image. With four images but three saved
        // states, it would index past the end, so a mismatched list resets the whole postcard
        // state.
        if (postcardState.imageStateArray.isNotEmpty() && postcardState.imageStateArray.size != postcardState.images.size) {
            hostActivity.postcardPresenter.reset() // clear if something is wrong
        }
       // The result of the request reaches the activity, not this fragment. The layout is shown
       // only once `onStart` finds the permission granted.
       if (!hasMediaPermission()) {
            requestMediaPermission()
        }

        binding!!.secondaryButton.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                parkPostcardDoneTracking.onShare()
                onShareClicked()
            }
        })
        binding!!.primaryButton.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View?) {
                parkPostcardDoneTracking.onSave()
                // States are stored before capture, so the saved framing matches the framing in
                // the saved card.
                saveImageStates()
                submitCardBitmap()

            }
        })
        val startOverTV = binding!!.footerText
        startOverTV.setDebouncedClickListener { v ->
            onStartOverClicked(v)
        }
    }

    /**
     * With no saved states, the image is rotated from its EXIF tag and shown fresh. Otherwise the
     * stored scale and center for `index` are restored, and EXIF rotation is not applied again.
     */
    private fun applyImage(uri: Uri, imageView: SubsamplingScaleImageView, index: Int) {
        with(imageView) {
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)

            val savedStates = hostActivity.postcardPresenter.state.imageStateArray
            if (savedStates.isEmpty()) {
                applyExifRotation(uri, imageView)
                setImage(ImageSource.uri(uri))
            } else {
                setImage(ImageSource.uri(uri), savedStates[index])
            }
        }
    }

    private fun hasMediaPermission(): Boolean {
        return ContextCompat.checkSelfPermission(hostActivity, readImagesPermission()) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Reads `images[0]` to `images[3]`. It is only called from the size-4 branch of
     * `showPhotoLayout`.
     */
    private fun showFourPhotos() {
        getBinding().apply {
            infoSection.root.visibility = View.GONE
            ratingSection.root.visibility = View.GONE
            actionsSection.root.visibility = View.GONE
            navSection.root.visibility = View.VISIBLE

            val images = hostActivity.postcardPresenter.state.images

            applyImage(images[0].path, navSection.firstImage, 0)
            applyImage(images[1].path, navSection.secondImage, 1)
            applyImage(images[2].path, navSection.thirdImage, 2)
            applyImage(images[3].path, navSection.fourthImage, 3)
        }
    }

    /**
     * The park name becomes plain text and is written into the caption of the section that matches
     * the photo count. Any other count leaves every caption untouched.
     */
    private fun showText() {
        val placename = hostActivity.parkName
        val placeNameAsPlainText : String =  ContentFormatter.toPlainTextOrEmpty(placename)
        getBinding().apply {
            when (hostActivity.postcardPresenter.state.images.size) {
                1 -> {
                    infoSection.label.text = placeNameAsPlainText
                    infoSection.label.setTextSizeFromDimension(R.dimen.text_size_h5)
                }
                2 -> {
                    ratingSection.title.text = placeNameAsPlainText
                    ratingSection.title.setTextSizeFromDimension(R.dimen.text_size_h5)
                }
                3 -> {
                    actionsSection.title.text = placeNameAsPlainText
                    actionsSection.title.setTextSizeFromDimension(R.dimen.text_size_h5)
                }
                4 -> {
                    navSection.caption.text = placeNameAsPlainText
                    navSection.caption.setTextSizeFromDimension(R.dimen.text_size_h5)
                }
            }
        }

    }

    /**
     * Shows only `infoSection` and fills its single image view with the first photo.
     */
    private fun showOnePhoto() {
        getBinding().apply {
            infoSection.root.visibility = View.VISIBLE
            ratingSection.root.visibility = View.GONE
            actionsSection.root.visibility = View.GONE
            navSection.root.visibility = View.GONE

            val postcardState = hostActivity.postcardPresenter.state
            val images = postcardState.images
            applyImage(images[0].path, infoSection.image, 0)
        }
    }

    private fun showThreePhotos() {
        getBinding().apply {
            infoSection.root.visibility = View.GONE
            ratingSection.root.visibility = View.GONE
            actionsSection.root.visibility = View.VISIBLE
            navSection.root.visibility = View.GONE

            val images = hostActivity.postcardPresenter.state.images

            applyImage(images[0].path, actionsSection.imageOne, 0)
            applyImage(images[1].path, actionsSection.imageTwo, 1)
            applyImage(images[2].path, actionsSection.imageThree, 2)
        }
    }

    private fun showTwoPhotos() {
        getBinding().apply {
            infoSection.root.visibility = View.GONE
            ratingSection.root.visibility = View.VISIBLE
            actionsSection.root.visibility = View.GONE
            navSection.root.visibility = View.GONE

            val images = hostActivity.postcardPresenter.state.images

            applyImage(images[0].path, ratingSection.imageOne, 0)
            applyImage(images[1].path, ratingSection.imageTwo, 1)
        }
    }

    /**
     * Counts of zero or above four match no branch. In that case no section visibility is changed
     * and no image is loaded, but `showText` still runs and does nothing.
     */
    private fun showPhotoLayout() {
        when (hostActivity.postcardPresenter.state.images.size) {
            1 -> showOnePhoto()
            2 -> showTwoPhotos()
            3 -> showThreePhotos()
            4 -> showFourPhotos()
            else -> {}
        }
        showText()
    }

    private fun getBinding(): TourFooterBinding {
        return binding!!
    }

    /**
     * Every host access goes through here, so a call after `onDetach` fails with a clear message
     * rather than a null dereference.
     */
    private val hostActivity: PostcardActivity
        get() = attachedActivity ?: throw IllegalStateException("PostcardActivity is not attached")


    /**
     * Applied in `onViewCreated`. This lets a preview shown after a start over pass the
     * `isStartOver` check in `onResume` again.
     */
    private val clearStateFlags: (PostcardState) -> PostcardState = {
        it.copy(
            isStartOver = false,
        )
    }

    /**
     * Uses the same size-to-section mapping as the show methods. It returns null for other counts,
     * or when `drawViewToBitmap` finds the section has no size.
     */
    private fun captureCardBitmap(): Bitmap? {
        return when (hostActivity.postcardPresenter.state.images.size) {
            1 -> drawViewToBitmap(getBinding().infoSection.root)
            2 -> drawViewToBitmap(getBinding().ratingSection.root)
            3 -> drawViewToBitmap(getBinding().actionsSection.root)
            4 -> drawViewToBitmap(getBinding().navSection.root)
            else -> null
        }
    }

    private fun drawViewToBitmap(view: View): Bitmap? {
        // Hidden views report size 0; bail before Bitmap.createBitmap throws.
        if (view.width <= 0 || view.height <= 0) return null

        // `ARGB_8888` uses 4 bytes per pixel, so a 1080×720 section needs about 3.1 MB.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Lays the view out again at its current bounds before drawing, so `draw` paints at the
        // measured size.
        view.layout(view.left, view.top, view.right, view.bottom)
        view.draw(canvas)

        return bitmap
    }

    private fun onStartOverClicked(v: View) {
        // The reset runs first, and `notifyParentReady` then sets `isStartOver` on the reset
        // state.
        hostActivity.postcardPresenter.reset()
        notifyParentReady()
    }

    private fun notifyParentReady() {
        // If the parent fragment is not a `PostcardFragment`, only the flag is set and no screen
        // change happens.
        hostActivity.postcardPresenter.updateState(setCompletedFlag)
        (this@PostcardPreviewFragment.parentFragment as? PostcardFragment)?.showBrowseFragment()
    }

    /**
     * Request codes 2000 for save, 2001 for share and 2002 for media reading let the activity's
     * permission callback tell the three requests apart.
     */
    private fun requestSavePermission() {
        ActivityCompat.requestPermissions(
            hostActivity, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 2000
        )
    }

    private fun requestSharePermission() {
        ActivityCompat.requestPermissions(
            hostActivity, arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 2001
        )
    }

    private val setCompletedFlag: (PostcardState) -> PostcardState = { it.copy(isStartOver = true) }

    fun submitCardBitmap() {
        // On legacy storage versions, saving needs write permission. Without it, the method only
        // requests the permission and saves nothing on this click.
        if (isLegacyStorageVersion() && !hostActivity.hasWriteStoragePermission()) {
            requestSavePermission()
            return
        }
        // The bitmap is captured now, but compression is deferred until the presenter invokes the
        // function. A null capture is passed through unchanged.
        previewPostcardStepPresenter.saveImage(SafeCompressFunction(captureCardBitmap()))
    }

    private fun shareCardImage() {
        // Set before the chooser opens, so the `onResume` that follows its return records
        // `shareIntentOpenStatus`.
        hostActivity.shareInProgress = true
        val imagesFolder = File(hostActivity.cacheDir, "images")
        var contentUri: Uri? = null

        try {
            imagesFolder.mkdirs()
            // A millisecond timestamp names the file, so successive shares get distinct files
            // under `cacheDir/images`.
            val file = File(imagesFolder, "${System.currentTimeMillis()}.png")
            val bitmap = captureCardBitmap()
            if (bitmap != null) {
                try {
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                    }
                } finally {
                    // Recycled in `finally` so the pixel memory is freed even if writing fails.
                    // The file alone is used from here on.
                    bitmap.recycle()
                }
                // `FileProvider` turns the cache file into a content URI that the receiving app
                // can read. The authority comes from `file_provider_name`, which must match the
                // provider declared for the app.
                contentUri = FileProvider.getUriForFile(
                    hostActivity,
                    resources.getString(R.string.file_provider_name),
                    file
                )
            }
        } catch (e: IOException) {
            // The in-progress flag is cleared on failure, so the next resume does not treat a
            // share as having been opened.
            hostActivity.shareInProgress = false
            showErrorToast()
            return
        }

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        // The chooser opens through the activity's `postcardShareLauncher`, so the share result is
        // delivered to the activity.
        hostActivity.postcardShareLauncher.launch(Intent.createChooser(shareIntent, "Share with"))
    }

    fun onShareClicked() {
        if (isLegacyStorageVersion() && !hostActivity.hasWriteStoragePermission()) {
            requestSharePermission()
            return
        }
        // Only legacy storage versions store the image states before sharing. Both branches then
        // share the same way.
        if (isLegacyStorageVersion()) {
            saveImageStates()
            shareCardImage()
        } else {
            shareCardImage()
        }
    }

    /**
     * Maps the photo count to that section's image views in the same order as the `images` list,
     * so state `i` belongs to image `i`.
     */
    private fun saveImageStates() {
        val imageViews: List<SubsamplingScaleImageView> =
            when (hostActivity.postcardPresenter.state.images.size) {
                1 -> listOf(binding!!.infoSection.image)
                2 -> listOf(binding!!.ratingSection.imageOne, binding!!.ratingSection.imageTwo)
                3 -> listOf(binding!!.actionsSection.imageOne, binding!!.actionsSection.imageTwo, binding!!.actionsSection.imageThree)
                4 -> listOf(binding!!.navSection.firstImage, binding!!.navSection.secondImage, binding!!.navSection.thirdImage, binding!!.navSection.fourthImage)
                else -> emptyList()
            }
        // Views without a state are dropped, so this list can be shorter than images. A shorter
        // list is not saved, since applyImage needs one state per image.
        val savedStates = imageViews.mapNotNull { it.state }
        if (savedStates.size != imageViews.size) return
        // The lambda's receiver is the current `PostcardState`, passed to `withImageStates`, which
        // returns a copy holding the new list.
        hostActivity.postcardPresenter.updateState { withImageStates(savedStates, this) }
    }

    private fun withImageStates(savedStates: List<ImageViewState>, state: PostcardState) =
        state.copy(imageStateArray = savedStates)

    private fun applyExifRotation(uri: Uri, imageView: SubsamplingScaleImageView) {
        // Resolves the content URI to a file path, because `ExifInterface` is opened from that
        // path here.
        val file = File(getPathFromUri(hostActivity, uri))
        val exif = ExifInterface(file.absolutePath)

        // Only the three plain rotations map to an angle. Undefined, normal and mirrored
        // orientations all fall back to 0 degrees.
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> imageView.setOrientation(90)
            ExifInterface.ORIENTATION_ROTATE_180 -> imageView.setOrientation(180)
            ExifInterface.ORIENTATION_ROTATE_270 -> imageView.setOrientation(270)
            else -> imageView.setOrientation(0)
        }
    }

    private fun requestMediaPermission() {
        // Above API 28, the platform's read-images permission is requested. On API 28 and below,
        // write storage is requested instead. Both requests use code 2002.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            ActivityCompat.requestPermissions(
                hostActivity, arrayOf(
                    readImagesPermission()
                ), 2002
            )
        } else {
            ActivityCompat.requestPermissions(
                hostActivity, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 2002
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `isStartOver` is cleared before `setupViews` runs, and before the first `onResume`.
        hostActivity.postcardPresenter.updateState(clearStateFlags)
            setupViews()
    }

    fun showErrorToast() {
        Toast.makeText(activity as PostcardActivity, resources.getString(R.string.generic_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Called by `SavePostcardPresenter` through `SavePostcardView` after `saveImage` succeeds.
     */
    override fun showPostcardSaved() {
        Toast.makeText(hostActivity, R.string.postcard_saved, Toast.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
        // Without media permission, the layout is left as inflated. It is filled on a later
        // `onStart` once permission is granted.
        if (hasMediaPermission()) {
            showPhotoLayout()
        }
        // Ends the tracking started in `onCreateView`, so one tracking span covers view creation
        // up to the preview becoming visible.
        parkPostcardDoneTracking.stopTracking()
    }

    companion object {
        fun create(): PostcardPreviewFragment = PostcardPreviewFragment()
    }

}
