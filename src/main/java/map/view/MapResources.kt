package map.view

import gov.fendabex.mobileapp.R

/** Strings of the transit map controls. */
object MapResources {
    @JvmField val closeLabel: Int = R.string.close
}
