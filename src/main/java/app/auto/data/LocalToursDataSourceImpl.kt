/*
 * Reads tours from the local DAO and hands them to the mapper, either as preview lists or as
 * single tours. Empty DAO results are replaced before mapping: previews fall back to an empty
 * list. A single lookup falls back to a placeholder with a null tour, which then becomes an empty
 * Optional.
 */
package app.auto.data

import app.syreto.mapping.SyreToMapper
import app.data.dao.AutoToursDao
import gov.fendabex.mobileapp.auto.data.model.Tour
import gov.fendabex.mobileapp.auto.data.model.TourPreview
import gov.fendabex.mobileapp.auto.data.tours.dataSource.AutoToursLocalDataSource
import gov.fendabex.mobileapp.data.entity.TourWithStops
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

class LocalToursDataSourceImpl(
    private val autoToursDao: AutoToursDao,
    private val syreToEntityMapper: SyreToMapper,
) : AutoToursLocalDataSource {

    override fun getTourPreviews(): Single<List<TourPreview>> =
        autoToursDao.observeAllPreviews()
            .switchIfEmpty(Single.just(emptyList()))
            .map(syreToEntityMapper::toTourPreviews)

    override fun getTour(id: String): Single<Optional<Tour>> =
            autoToursDao.observeTourWithStops(id)
                    .defaultIfEmpty(TourWithStops(null, emptyList()))
                    .map(TourOptionalMapper)
                    .map(syreToEntityMapper::toTour)

    private object TourOptionalMapper : Function<TourWithStops, Optional<TourWithStops>> {
        override fun apply(t: TourWithStops): Optional<TourWithStops> {
            // A TourWithStops counts as found only when its tour is non-null, so the placeholder
            // from defaultIfEmpty maps to Optional.empty() before it reaches the mapper.
            return Optional.ofNullable(t.takeIf { it?.tour != null })
        }
    }
}
