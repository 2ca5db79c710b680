/*
 * Downloads a park's audio URLs one at a time on an AsyncTask background thread, writing each into
 * the file that ParkMediaStorage.saveFile returns for the park code. downloadAudio walks the list
 * and calls fetch for each URL, and fetch's result tells it whether to go on, stop with failure or
 * abort on cancel. Progress is published once with true, after the last URL or when no URL is
 * non-blank, and reportProgress turns that into listener.onStart on the UI thread. A failed
 * request while ConnectivityMonitor reports no connection calls listener.onStop.
 */
package app.audio

import android.content.Context
import android.os.AsyncTask
import app.factories.ParkMediaStorage
import app.factories.UrlFileNameFormatter
import app.network2.ConnectivityMonitor
import app.ui.callback.LifecycleCallbacks
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class AudioDownloadTask(
    private val context: Context,
    private val audioList: ArrayList<String>,
    private val parkCode: String,
    private val listener: LifecycleCallbacks? = null,
    private val urlResolver: UrlFileNameFormatter? = null,
) : AsyncTask<Void, Boolean, Boolean?>() {


    @Deprecated("Deprecated in Java")
    protected override fun doInBackground(vararg params: Void?): Boolean? {
        return downloadAudio()
    }

    @Deprecated("Deprecated in Java")
    override fun onProgressUpdate(vararg values: Boolean?) {
        reportProgress(*values)
    }

    /**
     * Returns true when every URL was handled (404s included), false at the first failed fetch and
     * null when cancelled, and tries no later URLs after false or null.
     */
    private fun downloadAudio(): Boolean? {
        val storage = ParkMediaStorage()
        val validUrls = audioList.filter { it.isNotBlank() }
        if (validUrls.isNotEmpty()) {
            for ((idx, url) in validUrls.withIndex()) {
                if (url.isNotEmpty()) {
                    // Without a urlResolver the raw URL serves as the cache file name.
                    val cacheUrl = urlResolver?.toCacheFileName(url) ?: url
                    val file = storage.saveFile(cacheUrl, parkCode, context)
                    // A null file skips the download for this URL, and the loop moves on.
                    file?.let {
                        // null means the task was cancelled during the download
                        val ok = fetch(url, it) ?: return null
                        if (!ok) return false
                    }
                }
                // Publishing happens only at the last index: with three URLs it fires after idx 2,
                // and never if an earlier fetch ended the loop.
                if (idx == validUrls.size - 1) publishProgress(true)
            }
        } else {
            // With no usable URLs the listener is still told to start.
            publishProgress(true)
        }
        return true
    }

    // Returns true to go on with the next file (also on 404), false on failure, null when cancelled.
    private fun fetch(url: String, file: File): Boolean? {
        var conn: HttpURLConnection? = null
        var out: FileOutputStream? = null
        var inp: InputStream? = null
        return try {
            val c = (URL(url).openConnection() as HttpURLConnection).also { conn = it }
            c.connect()
            val code = c.responseCode
            // Only 200 writes to the file; any code other than 200 or 404 counts as failure.
            when (code) {
                404 -> true
                200 -> {
                    inp = c.inputStream
                    out = FileOutputStream(file)
                    val buf = ByteArray(4096)
                    var n: Int
                    while (inp.read(buf).also { n = it } != -1) {
                        // Cancellation is checked after each read of up to 4096 bytes, and the
                        // partial file is deleted so no truncated audio stays on disk.
                        if (isCancelled) { inp.close(); out.close(); file.delete(); return null }
                        out.write(buf, 0, n)
                    }
                    true
                }
                else -> {
                    if (!ConnectivityMonitor.getInstance().isConnected()) {
                        listener?.onStop()
                    }
                    false
                }
            }
        } catch (_: Exception) {
            // out is set only once the file was opened, so the file is deleted only if writing had
            // begun.
            if (out != null) {
                try { out?.close() } catch (_: IOException) {}
                file.delete()
            }
            if (!ConnectivityMonitor.getInstance().isConnected()) {
                listener?.onStop()
            }
            false
        } finally {
            try { out?.close(); inp?.close() } catch (_: IOException) {}
            conn?.disconnect()
        }
    }

    private fun reportProgress(vararg values: Boolean?) {
        // values[0] must be non-null, and only true triggers onStart.
        if (values[0]!!) listener?.onStart()
        super.onProgressUpdate(*values)
    }
}
