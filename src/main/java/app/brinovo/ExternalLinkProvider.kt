/*
 * Turns a park info category and a path into a web Uri: each category picks a string resource
 * whose format text takes the path as its argument.
 */
package app.brinovo

import gov.fendabex.mobileapp.R

import android.net.Uri
import app.park.categories.ParkInfoCategory
import app.providers2.StringResources
import io.reactivex.rxjava3.core.Single

/**
 * Links to park info web pages by category (e.g. pets).
 */
class ExternalLinkProvider(private val stringsRepository: StringResources) {

  /**
   * Nothing is formatted until subscription, and any exception thrown while building the Uri
   * reaches the subscriber as an error.
   */
  fun uriSingle(type: ParkInfoCategory, path: String): Single<Uri> =
    Single.fromCallable { uriFor(type, this@ExternalLinkProvider, path) }

  private companion object {
    private fun uriFor(category: ParkInfoCategory, provider: ExternalLinkProvider, path: String): Uri {
      // This when produces a value, so it must cover every category; a new category needs its own
      // link resource here before the code compiles.
      val uriResId = when (category) {
        ParkInfoCategory.ENTRANCE -> R.string.get_parkGates
        ParkInfoCategory.PETS -> R.string.get_pets
        ParkInfoCategory.VISITOR_GUIDE -> R.string.get_guides
        ParkInfoCategory.OPERATING_DATES -> R.string.get_opdates
        ParkInfoCategory.HYDROTHERMAL_FEATURES -> R.string.get_hydro
        ParkInfoCategory.FAQ -> R.string.get_moreinfo
      }

      return Uri.parse(provider.stringsRepository.formatWithArgs(uriResId, path))
    }
  }
}
