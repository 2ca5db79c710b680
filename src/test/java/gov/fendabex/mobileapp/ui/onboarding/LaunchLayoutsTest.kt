package gov.fendabex.mobileapp.ui.onboarding

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import animation.SceneProgress
import app.ui.binding.AnimatedCheckItemBinding
import app.ui.binding.ButtonDialogBinding
import app.ui.binding.OnboardingBinding
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.ui.onboarding.view.AnimatorScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The launch screens' layouts bind with their view-binding classes: the onboarding screen (scene,
 * page dots, pager), the onboarding page (four hidden rows, the swipe hint) and the loading screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LaunchLayoutsTest {
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(
            ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.Theme_NPS)
        )

    @Test
    fun onboardingScreenBinds() {
        val binding = OnboardingBinding.inflate(inflater, null, false)
        assertTrue(binding.scene is AnimatorScene)
        assertTrue(binding.pager is ViewPager)
        // The activity finds the scene and the pager by id as well.
        assertTrue(binding.root.findViewById<View>(R.id.scene) is AnimatorScene)
        assertTrue(binding.root.findViewById<View>(R.id.pager) is ViewPager)
        assertEquals(0, binding.pagerDots.childCount)

        // In a window, the scene sizes its layers (FrameLayout params) and builds its tracks on the
        // first layout pass; the pager's scroll position then moves them.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_NPS)
        val shown = OnboardingBinding.inflate(LayoutInflater.from(activity), null, false)
        activity.setContentView(shown.root)
        shadowOf(Looper.getMainLooper()).idle()
        val top = shown.root.findViewById<View>(R.id.top_scene_view)!!
        val startY = top.y
        SceneProgress(shown.scene.getScene()).update(3, 1f)
        assertTrue(top.y > startY)
    }

    @Test
    fun onboardingPageBinds() {
        val binding = AnimatedCheckItemBinding.inflate(inflater, null, false)
        // The page fragment reveals one row per page: all start hidden.
        listOf(binding.rowOne, binding.rowTwo, binding.rowThree, binding.rowFour).forEach {
            assertEquals(View.GONE, it.visibility)
        }
        assertEquals("Swipe left to continue", binding.swipeLeftToContinue.text.toString())
    }

    @Test
    fun loadingScreenBinds() {
        val binding = ButtonDialogBinding.inflate(inflater)
        assertEquals("EXPLORE", binding.button.text.toString())
        assertEquals(View.VISIBLE, binding.subtitleText.visibility)
    }
}
