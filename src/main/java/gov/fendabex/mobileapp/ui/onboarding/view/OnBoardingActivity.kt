/*
 * Hosts onboarding as a five-page ViewPager over the animated scene, with four page dots and a
 * listener that feeds scroll progress into the scene's timeline. onCreate inflates the binding,
 * holds tablets in portrait, builds the pages and dots, and only then attaches the scene listener,
 * which needs both the scene and the pager. Scrolling from the fourth page a fifth of the way
 * toward the fifth starts the presenter once per activity instance. The current page is saved
 * across recreation and replayed after the next layout.
 */
package gov.fendabex.mobileapp.ui.onboarding.view

import animation.SceneProgress
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.tracking.OnboardingTracking
import app.ui.binding.OnboardingBinding
import app.ui2.UiHelper
import app.ui2.applyInsetPadding
import contract.OnBoardingView
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.base.BaseActivity
import androidx.core.view.WindowInsetsCompat
import javax.inject.Inject
import park.tabs.ParkPagerAdapter
import app.onboarding.OnBoardingPresenter

class OnBoardingActivity : BaseActivity(), OnBoardingView {

    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: ParkPagerAdapter
    /**
     * Page restored from saved state; only globalLayoutListener reads it.
     */
    private var page: Int = 0
    private lateinit var scene: AnimatorScene
    private lateinit var binding: OnboardingBinding
    /**
     * Guards presenter.start so it runs at most once. It is not saved, so a recreated activity
     * starts with it true again.
     */
    private var animationPending: Boolean = true

    private var dotsPageListener: ViewPager.OnPageChangeListener? = null
    private var scenePageListener: ViewPager.OnPageChangeListener? = null

    /**
     * Filled by addDots. There are four dots for five pages, so the last page has no dot of its
     * own.
     */
    val dots = arrayOfNulls<ImageView>(4)

    @Inject
    internal lateinit var presenter: OnBoardingPresenter

    @Inject
    internal lateinit var onBoardingTracking: OnboardingTracking

    private fun setUpPagerDots() {
        applyInsetPadding(binding.pagerDots, WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Needs scene and viewPager from initViews; both are lateinit, so calling this earlier throws.
     */
    private fun attachScenePageListener() {
        scenePageListener = ScenePageListener(SceneProgress(scene.getScene()), this)
        viewPager.addOnPageChangeListener(scenePageListener!!)
    }

    private fun initViews() {



        scene = findViewById(R.id.scene)
        viewPager = findViewById(R.id.pager)
        pagerAdapter = ParkPagerAdapter(supportFragmentManager)
        // Pages 0 to 4. OnBoardingPageFragment reveals a row only for indices 0 to 3.
        for (i in 0 until 5) {
            pagerAdapter.addFragment(OnBoardingPageFragment.newInstance(i))
        }
        viewPager.adapter = pagerAdapter
        addDots()
        dots[0]?.setImageResource(R.drawable.defview_mobile_pageview_currentpage)
        dotsPageListener = object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            // Clears every dot, then highlights the selected one. For position 4 the bounds check
            // leaves all four dots plain.
            override fun onPageSelected(position: Int) {
                for (dot in dots) {
                    dot?.setImageResource(R.drawable.defview_mobile_pageview_page)
                }
                if (position < dots.size) {
                    dots[position]?.setImageResource(R.drawable.defview_mobile_pageview_currentpage)
                }
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        }
        viewPager.addOnPageChangeListener(dotsPageListener!!)

    }

    private fun addDots(){
        for (i in dots.indices) {
            dots[i] = ImageView(this)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(resources.getDimension(R.dimen.activity_horizontal_pager_margin).toInt(), 0, resources.getDimension(R.dimen.activity_horizontal_pager_margin).toInt(), 0)
            dots[i]?.layoutParams = params
            dots[i]?.setImageResource(R.drawable.defview_mobile_pageview_page)
            binding.pagerDots.addView(dots[i])
            binding.pagerDots.bringToFront()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnboardingBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        onBoardingTracking.initialize()
        requestedOrientation = if (UiHelper.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_USER
        initViews()
        attachScenePageListener()
        setUpPagerDots()
    }

    /**
     * The isInitialized checks keep onDestroy from throwing on a lateinit when onCreate stopped
     * before setting viewPager or scene.
     */
    override fun onDestroy() {
        if (::viewPager.isInitialized) {
            dotsPageListener?.let { viewPager.removeOnPageChangeListener(it) }
            scenePageListener?.let { viewPager.removeOnPageChangeListener(it) }
            dotsPageListener = null
            scenePageListener = null
        }
        if (::scene.isInitialized) {
            scene.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
        super.onDestroy()
    }


    /**
     * Runs after onCreate, so scene is already set. The page replay waits for a global layout pass
     * before changing pages.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        page = savedInstanceState.getInt("page", 0)
        scene.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Steps the pager through every page up to the restored one.
            val target = page
            // Example: a saved page of 2 calls setCurrentItem for 0, 1 and 2, with no smooth
            // scrolling.
            if (target >= 0) for (i in 0..target) viewPager.setCurrentItem(i, false)
            // Removing itself makes the replay happen once; later layouts leave the page alone.
            scene.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        onBoardingTracking.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the "page" key read in onRestoreInstanceState.
        outState.putInt("page", viewPager.currentItem)
    }

    /**
     * A nested rather than inner class, so it receives the activity explicitly yet can still write
     * its private animationPending.
     */
    class ScenePageListener(
        private val progress: SceneProgress,
        private val activity: OnBoardingActivity
    ) : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Every scroll step reaches SceneProgress as the page index plus the fraction toward
            // the next page.
            progress.update(position, positionOffset)

            // Example: dragging from the fourth page (index 3) 20% toward the fifth gives offset
            // 0.2, the first value that starts the presenter. The flag is cleared before the call,
            // so later scroll events skip this branch.
            if (position == 3 && positionOffset >= 0.2 && activity.animationPending) {
                activity.animationPending = false
                activity.presenter.start()
            }
        }
    }

}
