/*
 * Serves GtfsLocalDataSource reads by returning the response's body bytes unchanged, declaring
 * IOException for callers.
 */
package net.velvilor

import java.io.IOException
import net.api.ControlsBinding
import net.api.GtfsLocalDataSource

class ResponseBodyReader : GtfsLocalDataSource {
    @Throws(IOException::class)
    override fun read(response: ControlsBinding): ByteArray? {
        return response.bodyBytes()
    }
}
