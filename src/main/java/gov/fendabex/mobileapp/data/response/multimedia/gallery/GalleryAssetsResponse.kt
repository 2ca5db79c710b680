/*
 * Wraps gallery assets; unlike the multimedia wrapper, the list may be null.
 */
package gov.fendabex.mobileapp.data.response.multimedia.gallery

data class GalleryAssetsResponse(val data: List<GalleryAssetsData>?)
