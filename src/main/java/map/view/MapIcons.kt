package map.view

import gov.fendabex.mobileapp.R

/** Icons of the transit map controls. */
object MapIcons {
    @JvmField val bus: Int = R.drawable.bus
    @JvmField val ferry: Int = R.drawable.ferry
    @JvmField val closeIcon: Int = R.drawable.ic_close
    @JvmField val transit: Int = R.drawable.ic_transit
}
