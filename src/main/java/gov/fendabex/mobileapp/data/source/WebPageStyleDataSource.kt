/*
 * Reads the light and dark web page CSS assets and passes both to the import mapper, returning the
 * mapper's result in a Single.
 */
package gov.fendabex.mobileapp.data.source

import android.content.Context
import app.ui2.AssetReader
import app.syreto.mapping.CssImportMapper
import io.reactivex.rxjava3.core.Single
import app.park.categories.WebPageModifier

class WebPageStyleDataSource(
    private val context: Context,
    private val cssModifierMapper: CssImportMapper
) {

    fun loadStyle(): Single<WebPageModifier.CssModifier> {
        // The asset reads and the mapping run on subscription, on the subscriber's thread. Any
        // exception they throw becomes the Single's error.
        return Single.fromCallable {
            val cssModifier: WebPageModifier.CssModifier = WebPageModifier.CssModifier(
                AssetReader.readAsset(context, CSS_FILE_NAME),
                AssetReader.readAsset(context, DARK_CSS_FILE_NAME)
            )
            cssModifierMapper.toCssImportResult(cssModifier.css, cssModifier.darkTheme)
        }
    }

    companion object {
        private const val CSS_FILE_NAME = "webPageStyle.css"
        private const val DARK_CSS_FILE_NAME = "webPageStyle_dark.css"
    }
}
