/*
 * Zip function that packs the three loaded lists, in argument order, into one Triple without
 * changing them.
 */
package app.export

import io.reactivex.rxjava3.functions.Function3

internal object ExportDataCombiner : Function3<List<*>, List<*>, List<*>, Triple<List<*>, List<*>, List<*>>> {

    override fun apply(media: List<*>, mediaVisits: List<*>, visits: List<*>): Triple<List<*>, List<*>, List<*>> =
        Triple(media, mediaVisits, visits)
}
