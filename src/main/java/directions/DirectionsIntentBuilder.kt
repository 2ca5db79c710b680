package directions

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Builds the intent that opens a maps app with directions to a place given by its address (the
 * park home's address row and the in-park search's directions). The address is the geo: query,
 * as the app's other map intents query coordinates (AssetReader.openMaps).
 */
class DirectionsIntentBuilder(
    private val context: Context,
    private val directionUrl: String,
) {
    fun build(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(directionUrl)}"))
}
