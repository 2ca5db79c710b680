package size

import com.google.gson.Gson

/**
 * Rough storage-size estimate of a stored object: the length in bytes of its JSON form.
 * Written from its caller (ParkOfflineCountsRepository), which sums these per park.
 */
object ObjectSizeEstimator {
    private val gson = Gson()

    fun estimateSize(obj: Any): Int = gson.toJson(obj).toByteArray().size
}
