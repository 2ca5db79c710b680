package app.learn

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.learn.news.NewsItemPlaceholder
import app.learn.news.NewsLoading
import app.toast.ErrorConnectionContainer
import app.ui.services.ServiceItemPlaceholder
import gov.fendabex.mobileapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Learn tab: the loading pieces of its Articles and News pages (decompiled Compose code on the real
 * runtime names) compose and lay out, and so does the error panel with its retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LearnPlaceholdersTest {

    @Test
    fun placeholdersComposeAndLayOut() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setTheme(R.style.Theme_NPS)
        activity.setContent {
            Column {
                ServiceItemPlaceholder()
                NewsItemPlaceholder()
                NewsLoading(Modifier.fillMaxWidth().height(200.dp))
                ErrorConnectionContainer(message = "Something went wrong", onRetry = {})
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.childCount > 0)
        val composeView = content.getChildAt(0)
        assertTrue(composeView.width > 0 && composeView.height > 0)
    }
}
