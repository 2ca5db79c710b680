package app.home2

import app.home3.HomeState.VisitsGallery.Visit
import io.reactivex.rxjava3.functions.Function

/**
 * Pairs each emitted list with the id of the visit given at construction, so downstream can tell
 * which visit the items belong to.
 */
class ListPairMapper(
    private val visit: Visit
) : Function<List<String>, Pair<String, List<String>>> {

    override fun apply(t: List<String>): Pair<String, List<String>> {
        return map(t)
    }

    fun map(items: List<String>): Pair<String, List<String>> {
        // An empty list is still paired, never dropped.
        return visit.visitId to items
    }
}
