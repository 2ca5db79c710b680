/*
 * Lists audio description tours through a view driven by the injected presenter, which this
 * activity attaches as its view. The same presenter backs the list adapter and the link click, and
 * it calls back into showTours and showLoading. onCreate initializes the tracking object, onResume
 * calls uninject on it, and the refresh menu item reloads the list.
 */
package gov.fendabex.mobileapp.ui.audiodescriptiontours.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.albeza.AudioDescriptionToursView
import app.albeza.ParkListPresenter
import base.BaseActivity2
import app.ui.binding.AudioDescriptionToursBinding
import app.ui2.setDebouncedClickListener
import gov.fendabex.mobileapp.R
import app.callbacks.ParkListAdapter as AudioDescriptionToursAdapter
import app.typed.Typed
import javax.inject.Inject
import settings.analytics.TourInfo

class AudioDescriptionToursActivity :
    BaseActivity2(),
    AudioDescriptionToursView {
    private val binding by lazy { AudioDescriptionToursBinding.inflate(layoutInflater) }

    @Inject
    lateinit var albeZaPresenter: ParkListPresenter

    @Inject
    lateinit var settingsAudioDescriptionTracking: TourInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.coordinator)

        setSupportActionBar(binding.toolbar)
        // The adapter is set before attach and load because showTours casts the current adapter,
        // and that cast would throw on null.
        setupTours()
        albeZaPresenter.attach(this)
        albeZaPresenter.load()

        settingsAudioDescriptionTracking.initialize()
    }

    private fun setupTours() {
        binding.recyclerView.adapter =
            AudioDescriptionToursAdapter(
                albeZaPresenter,
            )
        binding.albeZaLink.setDebouncedClickListener {
            albeZaPresenter.close()
        }
    }

    /**
     * Only Typed items reach the adapter, and any other elements are silently dropped.
     */
    override fun showTours(items: List<*>) {
        (binding.recyclerView.adapter as AudioDescriptionToursAdapter).submitItems(
            items.filterIsInstance<Typed>(),
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_parks, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_refresh -> {
                albeZaPresenter.load()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    override fun onResume() {
        super.onResume()
        settingsAudioDescriptionTracking.uninject()
    }

    override fun showLoading(show: Boolean) {
        // GONE rather than INVISIBLE, so the container takes no layout space while it is hidden.
        binding.progressContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves the same as a back press.
        onBackPressed()
        return true
    }
}
