/*
 * Zip function for refreshParks that packs predictions, AR data and page tiles into a Triple in
 * that order, which the following flatMap destructures. Its type parameters must match the
 * explicit type arguments passed to Single.zip.
 */
package app.park3

import app.typed.Typed
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import gov.fendabex.mobileapp.park.data.response.geyser.GeyserPredictionResponse
import io.reactivex.rxjava3.functions.Function3
import java.util.Optional

internal object TripleCombiner :
        Function3<Optional<GeyserPredictionResponse>, Optional<ArParkData>, List<Typed>, Triple<Optional<GeyserPredictionResponse>, Optional<ArParkData>, List<Typed>>> {
    override fun apply(
            predictions: Optional<GeyserPredictionResponse>,
            arData: Optional<ArParkData>,
            pages: List<Typed>,
    ): Triple<Optional<GeyserPredictionResponse>, Optional<ArParkData>, List<Typed>> = Triple(predictions, arData, pages)
}
