package listing

import android.app.Activity

/** Made by BaseActivity in onCreate for the activity and its listing view. */
class LifecycleHelper(
    val activity: Activity,
    val view: CategoriesListingView,
)
