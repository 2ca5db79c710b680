/*
 * Persists the last park code and a start-problem flag in private shared preferences named after
 * the class. The flag reads as set if it is stored as true or if Crashlytics reports a crash on
 * the previous run.
 */
package app.park.storage

import android.content.Context
import androidx.core.content.edit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gov.fendabex.mobileapp.park.data.RecentlyParkRepository
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.TimeUnit

class RecentlyParkStore(private val context: Context): RecentlyParkRepository {

    private val storage = context.getSharedPreferences(RecentlyParkStore::class.simpleName!!, Context.MODE_PRIVATE)

    override fun getCurrentPark(): String? {
            val park = storage.getString("park", null)
            // An empty stored string counts the same as no park, so callers get null in both
            // cases.
            return if (park != null && park.isNotEmpty()) return park else null
        }

    override fun isStartProblem(): Boolean =
        storage.getBoolean("app_problem", false) || FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()

    override fun clearPark() {
        // Putting null removes the key, so getCurrentPark returns null afterwards.
        storage.edit{ putString("park", null) }
    }

    override fun clearStartProblem() {
        storage.edit { putBoolean("app_problem", false) }
    }

    override fun savePark(parkCode: String) {
        storage.edit { putString("park", parkCode) }
    }

    // The flag is set right away and cleared again once the returned timer has run.
    override fun saveApplicationProblem(): Completable {
        storage.edit { putBoolean("app_problem", true) }
        // Nothing is scheduled until a caller subscribes, so without a subscription the flag stays
        // true.
        return Completable.timer(10, TimeUnit.SECONDS).andThen(Completable.fromAction {
            storage.edit { putBoolean("app_problem", false) }
        })
    }

}
