/*
 * Makes the categories use case a no-argument function returning a Single list.
 */
package gov.fendabex.mobileapp.webcams.data.usecase

import gov.fendabex.mobileapp.park.data.response.webcams.WebcamCategoryModel
import io.reactivex.rxjava3.core.Single

interface GetWebcamsCategoriesUseCase :
    () -> Single<List<WebcamCategoryModel>>
