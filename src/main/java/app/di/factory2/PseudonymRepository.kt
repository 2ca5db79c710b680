/*
 * Maps an AmenityType to its list of alternative names from locally stored pseudonym data, one
 * field per type.
 */
package app.di.factory2

import app.mapping.ListMapper
import category.AmenityType
import gov.fendabex.mobileapp.data.source.PseudonymsLocalDataSource

class PseudonymRepository(
    private val pseudonymsLocalDataSource: PseudonymsLocalDataSource,
) : ListMapper {

    /**
     * Reads the local source on every call and returns null when nothing is stored or it holds no
     * pseudonym.
     */
    override fun map(type: AmenityType): List<String>? {
        return pseudonymsLocalDataSource.read()?.pseudonym?.let { pseudonym ->
            when (type) {
                AmenityType.AR -> pseudonym.ar
                AmenityType.AMENITIES -> pseudonym.amenities
                AmenityType.RESTROOM -> pseudonym.restrooms
                AmenityType.CONTACTS -> pseudonym.contacts
                AmenityType.VOLUNTEER -> pseudonym.volunteer
                AmenityType.CALENDAR -> pseudonym.calendar
                AmenityType.SAVED -> pseudonym.saved
            }
        }
    }
}
