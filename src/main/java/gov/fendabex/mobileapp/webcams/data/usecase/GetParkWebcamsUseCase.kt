/*
 * Makes the park webcams use case a function type taking a nullable code.
 */
package gov.fendabex.mobileapp.webcams.data.usecase

import gov.fendabex.mobileapp.park.data.response.webcams.WebcamListingDataResponse
import io.reactivex.rxjava3.core.Observable

interface GetParkWebcamsUseCase :
    (String?) -> Observable<List<WebcamListingDataResponse>>
