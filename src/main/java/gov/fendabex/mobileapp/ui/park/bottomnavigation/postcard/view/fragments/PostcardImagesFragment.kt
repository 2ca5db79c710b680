/*
 * Shows the device's gallery images in a grid so the user can pick photos for a postcard, either
 * one by one or through an automatic pick, once the image-read permission is granted. The fragment
 * is the view side of PostcardImagesPresenter. In onCreateView it attaches itself and the host
 * activity's postcard presenter, then asks for counts and images and gets showData,
 * showSelectedCount, showEmpty and showImages callbacks back. The offset and scroll listeners
 * write app bar expansion and a start-over flag into the host presenter's shared state, and each
 * resume restores the expansion from that state. The binding exists only between onCreateView and
 * onDestroyView, so several callbacks check it for null first.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments

import app.postcards.adapter.PostcardAdapter
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fragments.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import app.postcardview.PostcardImagesView
import app.ui.binding.ParkDetailBinding
import gov.fendabex.mobileapp.R
import app.storage2.readImagesPermission
import app.postcard2.PostcardImagesPresenter
import app.postcard.ParkPostcardTracking
import app.ui2.CustomTypefaceSpan
import app.ui2.PostcardCountGuard
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate as RecyclerAccessibilityDelegate
import app.ui2.ScreenUtils
import app.ui2.UiHelper
import app.ui2.setDebouncedClickListener
import gallery4.GalleryPicture

/**
 * Implements OnOffsetChangedListener so the fragment itself can be registered on the app bar, and
 * PostcardImagesView so the presenter can call back into it.
 */
class PostcardImagesFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener, PostcardImagesView {

    companion object {
        fun newInstance(): PostcardImagesFragment {
            return PostcardImagesFragment()
        }
    }

    /**
     * Set in onAttach and cleared in onDetach. hostActivity throws outside that window, so every
     * method that uses it must run while the fragment is attached.
     */
    private var attachedActivity: PostcardActivity? = null
    private val hostActivity: PostcardActivity
        get() = attachedActivity ?: throw IllegalStateException("PostcardActivity is not attached")

    /**
     * Non-null only from onCreateView to onDestroyView. viewBinding fails its checkNotNull outside
     * that span.
     */
    private var binding: ParkDetailBinding? = null
    private val viewBinding: ParkDetailBinding
        get() = checkNotNull(binding)

    /**
     * Must be assigned before onCreateView, which calls attachView on it. Reading an unassigned
     * lateinit property throws.
     */
    lateinit var createPostcardStepPresenter: PostcardImagesPresenter

    lateinit var parkPostcardTracking: ParkPostcardTracking

    private val postcardCountGuard = PostcardCountGuard()
    /**
     * A single instance is kept so setupRecyclerView can remove it before adding it again. This
     * prevents duplicate registrations, since loadImages can run on every resume.
     */
    private val scrollListener = ScrollListener()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        attachedActivity = context as PostcardActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The presenter is attached before the binding is inflated, so showData, showSelectedCount
        // and showEmpty do nothing if called at this point.
        createPostcardStepPresenter.attachView(this@PostcardImagesFragment)
        createPostcardStepPresenter.attachPostcardPresenter(hostActivity.postcardPresenter)
        binding = ParkDetailBinding.inflate(inflater, container, false)
        // Tracking starts only when the activity has a park code. A null code skips it.
        hostActivity.parkCode?.let { parkCode ->
            parkPostcardTracking.startTracking(parkCode)
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    override fun onResume() {
        // Checked on every resume, so a permission granted while the fragment was paused leads to
        // loading when it comes back.
        if (hasStoragePermission()) {
            loadImages()
        }

        // Removing before adding keeps the fragment registered once, even though onResume runs
        // many times.
        viewBinding.appBar.removeOnOffsetChangedListener(this@PostcardImagesFragment)
        viewBinding.appBar.addOnOffsetChangedListener(this@PostcardImagesFragment)
        // Restores the expanded or collapsed state recorded by onOffsetChanged.
        viewBinding.appBar.setExpanded(hostActivity.postcardPresenter.state.isAppBarExpanded)
        super.onResume()

        parkPostcardTracking.stopTracking()
    }

    override fun onDestroyView() {
        // Listeners and the adapter are detached while the binding still exists. binding is nulled
        // only at the end so viewBinding works up to then.
        viewBinding.appBar.removeOnOffsetChangedListener(this@PostcardImagesFragment)
        viewBinding.recyclerView.removeOnScrollListener(scrollListener)
        viewBinding.recyclerView.adapter = null
        postcardCountGuard.release()
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        attachedActivity = null
        super.onDetach()
    }

    private fun setupViews() {
        activity?.title = ""
        applyCustomFont()
        // Starts with the pick-images footer text. In this file the method is only ever called
        // with false.
        updateNextButtonText(enabled = false)
        // This request records isAutomagic as false on the activity, while the automatic-pick
        // button path records true.
        if (!hasStoragePermission()) {
            viewBinding.footerText.text = ""
            requestStoragePermission(resetPostcardState = false)
        }

        setupButtons()

        // Asks for the current selection count, which comes back through showSelectedCount.
        createPostcardStepPresenter.requestSelectedCount()
        // backButton is nullable in the generated binding, so the click handler is only set when
        // the layout has it.
        viewBinding.backButton?.setOnClickListener { view ->
            onAddClicked(view)
        }
    }

    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(hostActivity, readImagesPermission()) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission(resetPostcardState: Boolean) {
        // The flag is stored on the activity before the request is made, so it is already set when
        // the result comes back.
        hostActivity.isAutomagic = resetPostcardState
        // Up to API 28 this requests WRITE_EXTERNAL_STORAGE; later versions request the permission
        // returned by readImagesPermission. Both branches use the same request code.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            ActivityCompat.requestPermissions(
                hostActivity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                1000,
            )
        } else {
            ActivityCompat.requestPermissions(
                hostActivity,
                arrayOf(readImagesPermission()),
                1000,
            )
        }
    }

    private fun setupButtons() {
        // actionButton starts the automatic pick and retryButton the manual selection.
        viewBinding.actionButton.setDebouncedClickListener { view ->
            onAutomagicClick(view)
        }

        viewBinding.retryButton.setDebouncedClickListener { view ->
            onSelectFrameClick(view)
        }
    }

    /**
     * Applies the semibold font to the leading run of emptyText, as long as the no-photos title
     * string. For example, a 14-character title styles characters 0 to 13. A missing font resource
     * is swallowed and the plain text stays.
     */
    private fun applyCustomFont() {
        try {
            val customFont = ResourcesCompat.getFont(hostActivity, R.font.font_source_sans_pro_semibold)
            if (customFont != null) {
                val spannableText = SpannableStringBuilder(viewBinding.emptyText.text.toString())

                spannableText.setSpan(
                    CustomTypefaceSpan("", customFont),
                    0,
                    hostActivity.getString(R.string.create_postcard_no_photos_title).length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                )
                viewBinding.emptyText.text = spannableText
            }
        } catch (_: Resources.NotFoundException) { }
    }

    private fun setAppBarScrollFlags(enabled: Boolean) {
        // The cast assumes the collapsing toolbar is a direct child of AppBarLayout; otherwise it
        // throws.
        val params = viewBinding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        if (enabled) {
            // scroll | enterAlways
            params.scrollFlags = 5
        } else {
            // Zero clears every flag, so the toolbar stays fixed while the list scrolls.
            params.scrollFlags = 0
        }
        // Assigning layoutParams again makes the view lay out with the new flags.
        viewBinding.collapsingToolbar.layoutParams = params
    }

    /**
     * With images, the grid is shown and the toolbar may scroll away. With none, the footer shows
     * the pick-images hint and the toolbar is pinned.
     */
    private fun updateImageCount(count: Int) = if (count > 0) {
        viewBinding.recyclerView.visibility = View.VISIBLE
        viewBinding.footerText.visibility = View.GONE
        setAppBarScrollFlags(enabled = true)
    } else {
        updateNextButtonText(enabled = false)
        viewBinding.recyclerView.visibility = View.GONE
        viewBinding.footerText.visibility = View.VISIBLE
        setAppBarScrollFlags(false)
    }

    private fun setupRecyclerView() {
        // Tablets and landscape get 3 columns; portrait phones get 4.
        val columnCount = if (UiHelper.isTablet(hostActivity) || UiHelper.isLandscape(hostActivity)) 3 else 4
        viewBinding.recyclerView.layoutManager = GridLayoutManager(hostActivity, columnCount)
        // Cell size is the screen width divided by the column count, minus the padding dimension,
        // then truncated. For example, 1080 px over 4 columns with 16 px padding gives 270 − 16 =
        // 254.
        val imageSize = hostActivity.let { activity ->
            val screenWidth = ScreenUtils.getScreenWidth(activity)
            val totalSpacing = activity.resources.getDimension(R.dimen.pc_gallery_max_image_padding)
            ((screenWidth / columnCount) - totalSpacing).toInt()
        }
        viewBinding.recyclerView.adapter = PostcardAdapter(
            hostActivity,
            imageSize,
            createPostcardStepPresenter,
        )
        viewBinding.recyclerView.removeOnScrollListener(scrollListener)
        viewBinding.recyclerView.addOnScrollListener(scrollListener)
        viewBinding.recyclerView
            .setAccessibilityDelegateCompat(RecyclerAccessibilityDelegate(viewBinding.recyclerView))
    }

    fun loadImages() {
        // A new adapter is built on each call, replacing any list already shown until showData
        // fills it.
        setupRecyclerView()
        updateImageCount(postcardCountGuard.countImages(hostActivity))
        createPostcardStepPresenter.requestGalleryImages()
    }

    override fun showData(images: List<GalleryPicture>) {
        if (binding != null) {
            (viewBinding.recyclerView.adapter as? PostcardAdapter)?.apply {
                setItems(images)
                notifyDataSetChanged()
            }
        }
    }

    fun startAutomagic() {
        createPostcardStepPresenter.requestAutomagicImages()
    }

    /**
     * true switches the footer to the next label and pins the toolbar. false restores the
     * pick-images label and leaves the scroll flags unchanged.
     */
    fun updateNextButtonText(enabled: Boolean) = if (enabled) {
        viewBinding.footerText.text = hostActivity.getString(R.string.create_postcard_next)
        setAppBarScrollFlags(enabled = false)
    } else {
        viewBinding.footerText.text = hostActivity.getString(R.string.create_postcard_pick_images)
    }

    override fun showSelectedCount(count: Int) {
        // The presenter may deliver the count after onDestroyView; viewBinding would then throw.
        if (binding == null) return
        // For example, a count of 3 hides the info layout, shows the footer and sets the title
        // from the plural resource, with 3 as both the quantity and the format argument.
        if (count > 0) {
            viewBinding.infoLayout.visibility = View.GONE
            viewBinding.footerLayout.visibility = View.VISIBLE
            viewBinding.titleText.text =
                hostActivity.resources.getQuantityString(R.plurals.image_selection_number, count, count)
        } else {
            viewBinding.infoLayout.visibility = View.VISIBLE
            viewBinding.footerLayout.visibility = View.GONE
        }
    }

    fun showMaxImagesReached() {
        Toast.makeText(
            hostActivity,
            getString(R.string.create_postcard_max_images),
            Toast.LENGTH_LONG,
        ).show()
    }

    /**
     * The parent must be a PostcardFragment, or this cast throws.
     */
    override fun showImages() = (parentFragment as PostcardFragment).showShareFragment()

    override fun showEmpty() {
        // Passing 0 hides the grid, shows the footer and resets the footer text to pick-images.
        if (binding != null) updateImageCount(0)
    }

    override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
        // An offset of 0 means fully expanded; any other offset records collapsed. onResume reads
        // this value back.
        hostActivity.postcardPresenter.updateState { copy(isAppBarExpanded = verticalOffset == 0) }
    }

    private fun onAddClicked(view: View) {
        // Forwards to the activity's back dispatcher, so the button behaves like a system back
        // press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onAutomagicClick(view: View) {
        // Without permission, the request is made with the automatic flag set and no pick starts
        // yet.
        if (hasStoragePermission()) {
            parkPostcardTracking.onAutomatic()
            startAutomagic()
        } else {
            requestStoragePermission(resetPostcardState = true)
        }
    }

    fun showSnackbar() {
        val message = hostActivity.getString(R.string.max_images_exceeded)
        val root = viewBinding.root
        UiHelper.showSnackbarWithSettings(hostActivity, message, root)
    }

    private fun onSelectFrameClick(view: View) {
        // Records the manual choice before asking the presenter for the selected images.
        parkPostcardTracking.onManual()
        createPostcardStepPresenter.requestSelectedImages()
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Every call clears isStartOver in the shared state, including the zero-delta call
            // RecyclerView makes after a layout pass.
            hostActivity.postcardPresenter.updateState { copy(isStartOver = false) }
        }
    }
}
