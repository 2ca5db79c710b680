/*
 * Keeps the map delegate taken from a provider and the last size reported for the view. release
 * first calls reset, then empties the entries list.
 */
package app.map

import mapdelegate.MapDelegate
import mapdelegate.MapDelegateProvider

class MapViewHolder : MapLifecycle {

    private var delegate: MapDelegate? = null
    private var width: Int = 0
    private var height: Int = 0

    private val entries = ArrayList<Any>()

    override fun bindDelegate(delegateProvider: MapDelegateProvider) {
        delegate = delegateProvider.getDelegate()
    }

    override fun release() {
        reset()
        entries.clear()
    }

    override fun onSizeChanged(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    override fun initialize() {
        // Runs the MapLifecycle default initialize and adds nothing of its own.
        super.initialize()
    }

    fun reset() {
    }
}
