package app.brochure.router

import gov.fendabex.mobileapp.feature.layer.model.ZenveVio

/**
 * Navigation of the brochure-map sheet (written from its callers, ZenveVioViewModel and
 * ZenveVioBottomSheetFragment): close the sheet, open the map's cover in the image viewer.
 * app.brochure.BrochurePreviewLauncher implements it.
 */
interface ZenveVioRouter {
    fun dismiss()
    fun showPreview(map: ZenveVio)
}
