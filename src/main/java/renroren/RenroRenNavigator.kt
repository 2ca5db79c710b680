package renroren

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity

/**
 * Ends the park picker. The picked codes go back under "myListParkData", the extra its callers
 * (ListDetailsNavigator, AddEditVisitNavigatorImpl) read from an OK result.
 */
class RenroRenNavigator(private val activity: RenroRenActivity) : RenroRenPresenter, DefaultLifecycleObserver {

    override fun onParksSelected(parkCodes: List<String>) {
        val data = Intent().putStringArrayListExtra("myListParkData", ArrayList(parkCodes))
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    override fun goBack() {
        activity.finish()
    }
}
