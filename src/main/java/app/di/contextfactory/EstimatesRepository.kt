/*
 * Looks up a park's estimated total by loading the cached estimates and taking the entry whose
 * code equals the lowercased park code. It then sums that entry's data, map, tours and ar values,
 * with missing ones counted as 0, plus one image value picked by the device's medium-level pixel
 * size.
 */
package app.di.contextfactory

import android.content.Context
import app.di.singleton.ImageSizeProvider
import app.factories2.EstimatesCache
import app.imagemodel.ImageType
import app.lookup.DoubleLookup
import gov.fendabex.mobileapp.data.response.estimates.EstimatesResponse

class EstimatesRepository(
    private val localDataSource: EstimatesCache,
    private val context: Context,
) : DoubleLookup {

    private fun computeTotal(e: EstimatesResponse): Double? {
        val sum = mutableListOf<Double>()
        sum.add(e.data ?: 0.0)
        sum.add(e.map ?: 0.0)
        sum.add(e.tours ?: 0.0)
        sum.add(e.ar ?: 0.0)

        val size = ImageSizeProvider.pixelSize(context, ImageType.MediumLevel)
        // Sizes up to 400 use images400, 401 to 600 use images600, and anything else uses
        // images900. For example, 500 picks images600 and 1200 picks images900.
        when (size) {
            in 0..400 -> sum.add(e.images400)
            in 401..600 -> sum.add(e.images600)
            in 601..900 -> sum.add(e.images900)
            else -> sum.add(e.images900)
        }

        var result = 0.0
        sum.forEach {
            result += it
        }
        return if (result > 0) result else null // a total that is not positive yields null
    }

    override fun lookupValue(parkCode: String): Double? {
        val state = localDataSource
        val data = state.loadEstimates() ?: return null
        val key = parkCode.lowercase()
        // Stored codes are compared exactly against the lowercased key, so a code stored with
        // capitals never matches.
        val item = data.firstOrNull {
            it.code == key
        } ?: return null
        return computeTotal(item)
    }
}
