/*
 * Implements RatingLookup by returning the DoubleLookup's lookupValue for the park code as the
 * average rating.
 */
package app.di.sourcefactory

import app.lookup.DoubleLookup
import app.park.RatingLookup

class OfflineRatingAdapter(
    private val offlineContentMetadataRepository: DoubleLookup
) : RatingLookup {
    override fun getAverageRating(parkCode: String): Double? =
        offlineContentMetadataRepository.lookupValue(parkCode)
}
