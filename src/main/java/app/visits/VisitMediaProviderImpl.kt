/*
 * Returns the media attached to a visit by passing the visit id straight to the visit-media
 * relation DAO.
 */
package app.visits

import app.data.dao.VisitsMediaRelationDao
import app.visits.data.VisitMediaProvider

class VisitMediaProviderImpl(private val visitsMediaRelationDao: VisitsMediaRelationDao) : VisitMediaProvider {
    override fun getVisitMedia(visitId: String) = visitsMediaRelationDao.getMediaForVisit(visitId)
}
