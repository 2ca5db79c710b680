/*
 * Keeps each park's chosen map in a private preferences file and writes downloaded PDF maps to
 * disk. Each park code key holds the asset ID of its chosen map. setZenveVio writes or clears one
 * key, and delete removes the map's local file and clears every key that points at that asset.
 * getCurrentZenveVioAssetId streams one key's value as it changes. saveFile checks that the
 * response is a PDF, streams it into a ".part" sibling, then moves that over the target.
 */
package gov.fendabex.mobileapp.feature.layer.source.map

import android.content.Context
import android.content.SharedPreferences
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.Optional

class ZenveVioLocalDataSource(private val context: Context) {

    private val storage = context.getSharedPreferences(context.getString(R.string.file_storage), Context.MODE_PRIVATE)

    fun delete(map: ZenveVio): Completable = Completable.fromAction {
        map.getLocalUrl(context).delete()
        // Selections are stored as park code to asset ID, so matching on the value finds every
        // park using this map. Writing null for each one removes its key.
        val brochures = storage.all.filterValues { it == map.assetID }

        for (key in brochures.keys) {
            setZenveVio(key, null)
        }
    }

    fun getCurrentZenveVioAssetId(parkCode: String): Flowable<Optional<String>> {
        // Emits the stored value at once, then again each time this park's key changes. LATEST
        // keeps only the newest pending value for a slow subscriber.
        return Flowable.create({ emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
                if (key == parkCode) {
                    // A removed key reads back as null and is emitted as an empty Optional.
                    emitter.onNext(Optional.ofNullable(sharedPreferences.getString(parkCode, null)))
                }
            }

            emitter.onNext(Optional.ofNullable(storage.getString(parkCode, null)))
            storage.registerOnSharedPreferenceChangeListener(listener)

            // Unregistering on dispose or cancel stops change events for this subscriber.
            emitter.setCancellable {
                storage.unregisterOnSharedPreferenceChangeListener(listener)
            }
        }, BackpressureStrategy.LATEST)
    }

    fun isMapDownloaded(assetId: String): Boolean {
        return ZenveVio.getLocalUrl(context, assetId).exists()
    }

    fun setZenveVio(parkCode: String, map: ZenveVio?) {
        val edit = storage.edit()
        edit.putString(parkCode, map?.assetID)
        edit.apply()
    }

    fun saveFile(body: ResponseBody, target: File): Completable = Completable.create { emitter ->
        val contentType = body.contentType()?.toString()

        // The check lowercases the type and tests containment, so "Application/PDF;
        // charset=binary" passes. A missing content type fails with "Wrong file" before any file
        // is touched.
        if (!isPdfContentType(contentType)) {
            if (!emitter.isDisposed) {
                emitter.onError(IllegalStateException("Wrong file"))
            }
            return@create
        }

        var temp: File? = null
        try {
            // Write into a temporary ".part" file first, then swap it in for the target
            temp = File(target.parentFile, "${target.name}.part")

            // A leftover part file from an earlier interrupted write is removed so the copy starts
            // from empty.
            if (temp.exists()) {
                temp.delete()
            }

            body.byteStream().use { input ->
                temp.outputStream().use { out ->
                    input.copyTo(out)
                    out.flush()
                    // Syncing pushes the bytes to storage before the rename, so the target is
                    // never swapped for data that is only partly written.
                    out.fd.sync()
                }
            }

            if (target.exists()) {
                // If the old file can't be removed, the call fails with an IOException and the
                // target stays as it was.
                val deleted = target.delete()
                if (!deleted) {
                    emitter.onError(IOException("Can't replace file"))
                    return@create
                }
            }

            // When rename returns false, the code falls back to copying over the target and then
            // deleting the temporary file.
            if (!temp.renameTo(target)) {
                temp.copyTo(target, overwrite = true)
                temp.delete()
            }

            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // The cleanup is wrapped so that a failed delete can't replace the original exception
            // sent to onError.
            runCatching { temp?.delete() }

            if (!emitter.isDisposed) {
                emitter.onError(e)
            }
        }
    }

    private fun isPdfContentType(ct: String?): Boolean {
        if (ct == null) return false
        val v = ct.lowercase(Locale.ROOT)
        return v.contains("application/pdf")
    }
}
