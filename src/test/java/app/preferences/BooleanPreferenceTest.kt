/*
 * Checks that a BooleanPreference-backed property reads its default while the key is absent, and
 * that an assignment is stored in the "flags" file under "dismissed".
 */
package app.preferences

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BooleanPreferenceTest {
    private class Flags(prefs: Lazy<android.content.SharedPreferences>) {
        var dismissed by BooleanPreference(prefs, "dismissed", false)
    }

    @Test
    fun absentKeyReadsDefaultAndWritesPersist() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = lazy { context.getSharedPreferences("flags", Context.MODE_PRIVATE) }
        assertEquals(false, Flags(prefs).dismissed)
        Flags(prefs).dismissed = true
        // A fresh Flags reads true, so the value comes from storage rather than an earlier
        // instance.
        assertEquals(true, Flags(prefs).dismissed)
        // The direct read's default is false, so true means the write reached the file.
        assertEquals(true, context.getSharedPreferences("flags", Context.MODE_PRIVATE).getBoolean("dismissed", false))
    }
}
