/*
 * Shows a swipeable horizontal pager of park images received through the launching intent, with a
 * counter, caption and author line that follow the selected page. onCreate runs one fixed
 * sequence: inflate the binding, pad views for system bars, read the extras, let any saved
 * position override the intent position, build the pager, report parkCode to photoTracking, then
 * wire the close button. currentPosition is shared by the page callback, which updates it, and
 * onSaveInstanceState, which persists it. While connected, the loading overlay stays visible until
 * the adapter's Glide listener reports a load success or failure.
 */
package gov.fendabex.mobileapp.ui.images.park

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.amenities2.ParkInfo
import app.network2.ConnectivityMonitor
import app.park.carousel.CarouselView2
import app.park.carousel.ParkImageAdapter
import app.search.event.SearchQueryHandler
import app.ui.binding.ContentPagerBinding
import app.ui2.ContentFormatter
import app.ui2.SafeClickListener
import app.ui2.UiHelper
import app.ui2.applyInsetMargins
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import javax.inject.Inject
import androidx.core.view.WindowInsetsCompat
import orientation.NoOpOrientationLocker

// The pager layout's counter, author and close views (as ImageCarousalActivity names them).
private val ContentPagerBinding.txtCounter get() = titleText
private val ContentPagerBinding.txtAuthor get() = subtitleText
private val ContentPagerBinding.butClose get() = contentFrame

/**
 * This activity shows images in carousel within the mobile application. It is more interactive than normal
 * image view as user can swipe right/left to swap the images. It also show the captions appropriate to the image
 */
class ParkImageCarousalActivity : BaseActivity() {

    @Inject
    lateinit var photoTracking: SearchQueryHandler

    @Inject
    lateinit var presenter: CarouselView2

    /**
     * Index of the page on screen. It starts from the intent's "position" extra, is replaced by
     * "image_position" after recreation, and is updated on every page selection.
     */
    private var currentPosition: Int = 0
    private var parkCode: String? = null
    private lateinit var binding: ContentPagerBinding
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private val delegate = NoOpOrientationLocker()
    private var previewImages: ArrayList<ParkInfo> = arrayListOf()

    /**
     * The counter and close views are pushed below the status bar and the author line above the
     * navigation bar, so none of them sits under system UI.
     */
    private fun applyTextStyles() {
        applyInsetMargins(binding.txtCounter, WindowInsetsCompat.Type.statusBars())
        applyInsetMargins(binding.butClose, WindowInsetsCompat.Type.statusBars())
        applyInsetMargins(binding.txtAuthor, WindowInsetsCompat.Type.navigationBars())
    }

    /**
     * Runs after readIntentExtras, so a saved position wins over the intent's position. On a first
     * launch the bundle is null and the intent value is kept.
     */
    private fun restorePosition(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            currentPosition = it.getInt("image_position")
        }
    }

    private fun readIntentExtras() {
        // The "parkPreviewImages" extra must be present, because !! throws on null. A missing
        // "position" extra defaults to 0, and a missing "parkCode" leaves it null.
        previewImages = intent.getParcelableArrayListExtra<ParkInfo>("parkPreviewImages")!!
        currentPosition = intent.getIntExtra("position", 0)
        parkCode = intent.getStringExtra("parkCode")
    }

    /**
     * Both callbacks only hide the overlay and return false, so Glide still hands the image or
     * error to the target as usual.
     */
    private fun createImageLoadListener(): RequestListener<Drawable> {
        return object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                binding.loadingOverlay.visibility = View.GONE
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                binding.loadingOverlay.visibility = View.GONE
                return false
            }
        }
    }

    private fun setupClickListeners() {
        binding.butClose.setOnClickListener(
            object : SafeClickListener() {
                override fun onSafeClick(view: View?) {
                    presenter.showLoading()
                }
            },
        )
    }

    /**
     * The current index must be valid for previewImages, so an empty list fails here even at
     * position 0. The caption comes from the item's getId() and the author line from
     * getImageUrl(), both passed through toPlainText.
     */
    private fun showCaption(current: Int) {
        val caption = ContentFormatter.toPlainText(previewImages[current].getId())
        val captionText = ContentFormatter.toPlainText(previewImages[current].getImageUrl())

        // The counter is 1-based: index 2 of a 5-image list passes 3 and 5 to the format string.
        binding.txtCounter.text = getString(R.string.media_item_index_format, current + 1, previewImages.size)
        binding.captionText.apply {
            text = caption
            // Blank text hides the view and removes it from accessibility, so screen readers skip
            // an empty line.
            visibility = if (caption.isBlank()) View.GONE else View.VISIBLE
            importantForAccessibility =
                if (caption.isBlank()) {
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                } else {
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
        }
        binding.txtAuthor.apply {
            text = captionText
            visibility = if (captionText.isBlank()) View.GONE else View.VISIBLE
            importantForAccessibility =
                if (captionText.isBlank()) {
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                } else {
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                }
        }
    }

    private fun setupCarousel() {
        // Connected shows the overlay until an image loads. When offline with a parkCode, the
        // presenter's showImage is called instead. Offline without a code, only a toast is shown.
        if (ConnectivityMonitor.instance.currentState.isConnected) {
            binding.loadingOverlay.visibility = View.VISIBLE
        } else if (parkCode != null) {
            parkCode?.let { presenter.showImage(it) }
        } else {
            UiHelper.showToast(this, getString(R.string.no_connection))
        }

        val adapter =
            ParkImageAdapter(
                createImageLoadListener(),
                presenter,
            )
        binding.pager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            this.adapter = adapter
        }
        // The adapter is filled before setCurrentItem so the target index exists. Passing false
        // jumps straight to the page without a scroll animation.
        adapter.updateImages(previewImages, parkCode)
        binding.pager.setCurrentItem(currentPosition, false)
        // The first caption is set by hand because the pager callback is only registered
        // afterwards.
        showCaption(currentPosition)

        pageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    currentPosition = position
                    showCaption(position)

                    // The overlay is shown only when online and the adapter has no bitmap for this
                    // page yet. Offline, it is always hidden, since no load would clear it.
                    if (ConnectivityMonitor.instance.currentState.isConnected) {
                        if (adapter.isBitmapLoaded(position)) {
                            binding.loadingOverlay.visibility = View.GONE
                        } else {
                            binding.loadingOverlay.visibility = View.VISIBLE
                        }
                    } else {
                        binding.loadingOverlay.visibility = View.GONE
                    }
                }
            }
        pageChangeCallback?.let { binding.pager.registerOnPageChangeCallback(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ContentPagerBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        applyTextStyles()
        readIntentExtras()
        restorePosition(savedInstanceState)
        setupCarousel()
        photoTracking.onQuery(parkCode)
        setupClickListeners()
    }

    override fun onDestroy() {
        // The callback is unregistered and cleared so the pager stops calling into this destroyed
        // activity.
        pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        super.onDestroy()
        setResult(Activity.RESULT_OK)
        presenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        photoTracking.endSession()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Everything super stored, including view state, is discarded, so only the image position
        // survives recreation.
        outState.clear()
        outState.putInt("image_position", currentPosition)
    }

    /**
     * Shows a toast only when the check reports no connection. A connected result does nothing.
     */
    fun onConnectionChecked(isConnected: Boolean) {
        if (!isConnected) {
            UiHelper.showToast(this, getString(R.string.no_connection))
        }
    }

    override fun injectDependencies() {
        inject(this)
    }

    /**
     * Passes the activity to the orientation locker's lockOrientation.
     */
    fun inject(target: Activity) {
        delegate.lockOrientation(target)
    }
}
