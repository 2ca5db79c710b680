/*
 * Shows a horizontal, swipeable carousel of images passed in through the launching intent, with a
 * counter, caption and credit for the current page. onCreate inflates the binding first, because
 * every later step uses it, then sets inset margins, builds the pager and wires the close button.
 * The loading overlay is shown while online and hidden once Glide reports success or failure, or
 * on pages the adapter says are loaded. presenter is lateinit, so it must be assigned before
 * setupViewPager runs.
 */
package gov.fendabex.mobileapp.ui.images

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.images.ImageCarouselAdapter
import app.images.ImagePresenter
import app.network2.ConnectivityMonitor
import app.ui.binding.ContentPagerBinding
import app.ui2.ContentFormatter
import app.ui2.SafeClickListener
import app.ui2.UiHelper
import app.ui2.applyInsetMargins
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import orientation.NoOpOrientationLocker
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** The pager layout's title, subtitle and frame are the counter, the credit and the close button. */
private val ContentPagerBinding.txtCounter get() = titleText
private val ContentPagerBinding.txtAuthor get() = subtitleText
private val ContentPagerBinding.butClose get() = contentFrame

class ImageCarousalActivity : BaseActivity() {
    lateinit var presenter: ImagePresenter
    /**
     * Set from the intent in setupViewPager; showImageInfo indexes into it, so every index passed
     * there must be within its bounds.
     */
    private lateinit var images: List<DataImageResponse>
    /**
     * Starts at the "position" extra (default 0) and then follows the selected page.
     */
    private var position: Int = 0

    private lateinit var binding: ContentPagerBinding
    private var pageChangeListener: ViewPager2.OnPageChangeCallback? = null

    /**
     * Empty when the intent has no "parkCode" extra; passed to the adapter together with the
     * images.
     */
    private var parkCode: String = ""
    /**
     * Pairs the counter and close button with status-bar insets and the credit with navigation-bar
     * insets.
     */
    private fun applyTextStyles() {
        applyInsetMargins(
            binding.txtCounter, WindowInsetsCompat.Type.statusBars()
        )
        applyInsetMargins(
            binding.butClose, WindowInsetsCompat.Type.statusBars()
        )
        applyInsetMargins(
            binding.txtAuthor, WindowInsetsCompat.Type.navigationBars()
        )

    }
    /**
     * Both outcomes hide the overlay; returning false lets Glide continue its normal handling of
     * the image or the failure.
     */
    private fun createImageListener():  RequestListener<Drawable> {
        return object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                binding.loadingOverlay.visibility = View.GONE
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?, target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                binding.loadingOverlay.visibility = View.GONE
                return false
            }
        }
    }
    private fun setupClickListeners() {
        binding.butClose.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(view: View?) {
                presenter.dismiss()
            }
        })
    }

    /**
     * The counter is 1-based: index 0 of 5 images passes 1 and 5 to the format string. A blank
     * caption or credit is hidden and excluded from accessibility.
     */
    private fun showImageInfo(index: Int) {
        val caption = ContentFormatter.toPlainTextOrEmpty(images[index].caption)
        val credit = ContentFormatter.toPlainTextOrEmpty(images[index].credit)

        binding.txtCounter.text = getString(gov.fendabex.mobileapp.R.string.image_position_fmt, index + 1, images.size)
        binding.captionText.text = caption
        binding.captionText.visibility =
            if (caption.isBlank()) View.GONE else View.VISIBLE
        binding.captionText.importantForAccessibility =
            if (caption.isBlank()) View.IMPORTANT_FOR_ACCESSIBILITY_NO
            else View.IMPORTANT_FOR_ACCESSIBILITY_YES

        binding.txtAuthor.text = credit
        binding.txtAuthor.visibility =
            if (credit.isBlank()) View.GONE else View.VISIBLE
        binding.txtAuthor.importantForAccessibility =
            if (credit.isBlank()) View.IMPORTANT_FOR_ACCESSIBILITY_NO
            else View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    private fun setupViewPager() {
        // The "eventImages" extra must be present; the cast does not check element types.
        @Suppress("UNCHECKED_CAST")
        images = intent.getSerializableExtra("eventImages") as List<DataImageResponse>
        position = intent.getIntExtra("position", 0)
        parkCode = intent.getStringExtra("parkCode") ?: ""

        // Offline, only a toast is shown and the overlay is not turned on.
        if(ConnectivityMonitor.instance.getCurrentState().isConnected)
          binding.loadingOverlay.visibility = View.VISIBLE
        else   UiHelper.showToast(this,getString(gov.fendabex.mobileapp.R.string.img_no_internet))
        val adapter = ImageCarouselAdapter(
            { this },
            createImageListener(),
            presenter,
        )
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.adapter = adapter
        // Images are set before setCurrentItem so the target page exists; the jump is not
        // animated.
        adapter.setImages(images, parkCode)
        binding.pager.setCurrentItem(position, false)
        // Called directly because the page callback is registered only afterwards, so it does not
        // fire for the first page.
        showImageInfo(position)

        pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@ImageCarousalActivity.position = position
                showImageInfo(position)
                // A page that is already loaded gets no new Glide callback, so the adapter is
                // asked instead.
                if(ConnectivityMonitor.instance.getCurrentState().isConnected){
                    if(adapter.isImageLoadedAt(position))
                        binding.loadingOverlay.visibility = View.GONE
                    else
                        binding.loadingOverlay.visibility = View.VISIBLE
        }
                else  binding.loadingOverlay.visibility = View.GONE

            }
        }
        pageChangeListener?.let { binding.pager.registerOnPageChangeCallback(it) }

    }
    /**
     * The only dependency step is locking orientation through injector.
     */
    override fun injectDependencies() { injectActivity(this) }
    fun injectActivity(target: Activity){
        injector.lockOrientation(target) }
    private  val injector = NoOpOrientationLocker()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentPagerBinding.inflate(layoutInflater,null,false)
        setContentView(binding.root)
        applyTextStyles()
        setupViewPager()
        setupClickListeners()
    }
    override fun onDestroy() {
        // Unregistered before super.onDestroy; presenter.onDestroy runs last, after the framework
        // teardown.
        pageChangeListener?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        pageChangeListener = null
        super.onDestroy()
        presenter.onDestroy()
    }
}
