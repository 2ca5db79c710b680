/*
 * Maps each park entity, in list order, to a list item whose id is its park code and whose title
 * is its full name as a plain string.
 */
package app.provider

import gov.fendabex.mobileapp.common.domain.StringResource
import parkdata.ParkEntity
import app.parks2.ParkItem

class SimpleResourceMapper {
    fun map(entities: List<ParkEntity>): List<ParkItem> =
        entities.map { entity ->
            ParkItem(parkId = entity.parkCode, title = StringResource.Simple(value = entity.fullName))
        }
}
