/*
 * Connects a CarouselView to a CarouselLayoutManager and the GuidedToursAdapter. On construction
 * it sets up a vertical, non-reversed manager and then attaches the adapter. After that, configure
 * can be called again to swap in a new manager and reset the padding. The layoutManager field
 * holds whichever manager configure created last, and setScrollEnabled acts on that instance.
 */
package app.tours5

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.CarouselLayoutManager
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.CarouselView
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.adapter.GuidedToursAdapter

/**
 * Sets up the tour carousel's layout manager and adapter.
 */
class CarouselController(
    private val context: Context,
    private val carouselView: CarouselView,
    private val adapter: GuidedToursAdapter
) {
    /**
     * Stays null until configure runs, which the init block triggers, so in practice it is set
     * once construction finishes.
     */
    private var layoutManager: CarouselLayoutManager? = null

    init {
        // getLayoutManager runs configure, which already assigns the manager to the view; this
        // line assigns the same instance again, before the adapter is attached.
        carouselView.layoutManager = getLayoutManager()
        carouselView.adapter = adapter
    }

    private fun getLayoutManager(): CarouselLayoutManager? {
        if (layoutManager == null) {
            // Default setup with top and bottom padding on. For example, a 2400 px tall display
            // gives 600 px of padding on each side.
            configure(RecyclerView.VERTICAL, false)
        }
        return layoutManager
    }

    fun setScrollEnabled(isEnabled: Boolean){
        // Acts only on the current manager; a later configure call creates a fresh manager that
        // does not carry this setting over.
        getLayoutManager()?.setScalingEnabled(isEnabled)
    }

    fun configure(
        orientation: Int,
        isReverseLayout: Boolean,
        /**
         * In vertical orientation, pads top and bottom by a quarter of the screen height
         */
        shouldAddOffsetToTop: Boolean = true
    ) {
        // Each call builds a new manager bound to the same adapter and replaces the previous one.
        layoutManager = CarouselLayoutManager(
            context, orientation,
            isReverseLayout,
            adapter
        )
        carouselView.layoutManager = layoutManager
        // Any orientation other than these two constants leaves the view's existing padding
        // unchanged.
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                carouselView.setPadding(0, 0, 0, 0)
            }

            RecyclerView.VERTICAL -> {
                val padding = if(shouldAddOffsetToTop){
                    // Reads the whole display's height from the system resources, not from the
                    // context passed to this class.
                    Resources.getSystem().displayMetrics.heightPixels / 4
                } else {
                    0
                }
                carouselView.setPadding(
                    0,
                    padding,
                    0,
                    padding
                )
            }
        }
    }

}
