/*
 * Shows one exhibit's title and description, read from a serialized ExhibitParams extra, on a
 * screen that draws edge to edge. onCreate sets the layout and toolbar, pads the bars for system
 * insets, then fills the text, and the Up button goes back.
 */
package gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit

import android.os.Bundle
import androidx.core.view.WindowCompat
import base.BaseActivity2 as BaseActivity
import app.ui.binding.ArticleScreenBinding
import app.exhibit2.ExhibitParams
import androidx.core.view.WindowInsetsCompat
import app.ui2.applyInsetPadding

class ExhibitActivity : BaseActivity() {

    companion object {

        /**
         * The key for this activity's exhibit description params.
         */
        const val EXHIBIT_DESCRIPTION_PARAMS_KEY = "exhibit_description_params_key"
    }

    private val binding by lazy { ArticleScreenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.includedSection.toolbar)
        applyWindowInsets()
        populateDescription()
    }

    private fun populateDescription() {
        // A missing extra gives null, which leaves both texts as the layout inflated them.
        val exhibitDescriptionParams = intent.getSerializableExtra(EXHIBIT_DESCRIPTION_PARAMS_KEY)
            ?.let { it as ExhibitParams }

        if (exhibitDescriptionParams != null) {
            binding.includedSection.titleText.text = exhibitDescriptionParams.title
            // The exhibit title goes into the toolbar's text, while the description goes into the
            // view named title.
            binding.title.text = exhibitDescriptionParams.description
        }
    }

    private fun applyWindowInsets() = with(binding) {
        // With decor fitting off, content runs under the system bars, so the paddings below keep
        // the app bar clear of the status bar and the scroll content clear of the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        applyInsetPadding(appBar, WindowInsetsCompat.Type.statusBars())
        applyInsetPadding(scrollContent, WindowInsetsCompat.Type.navigationBars())
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
