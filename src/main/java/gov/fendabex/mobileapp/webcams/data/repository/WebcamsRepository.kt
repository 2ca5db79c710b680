/*
 * Declares the webcam data source: paged listings and categories come back as one-shot Single
 * results, while a park's webcams come as an Observable.
 */
package gov.fendabex.mobileapp.webcams.data.repository

import gov.fendabex.mobileapp.park.data.response.webcams.WebcamCategoryModel
import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface WebcamsRepository {
  fun getListing(offset: Int, limit: Int): Single<List<WebcamListingDataResponse>>

  fun getCategories(): Single<List<WebcamCategoryModel>>

  /**
   * Being an Observable, this can emit more than one list for the same park code.
   */
  fun getWithPark(parkCode: String): Observable<List<WebcamListingDataResponse>>
}
