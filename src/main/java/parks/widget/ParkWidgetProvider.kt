/*
 * Builds the data for a park widget. loadWidget picks one park code from the response for the
 * current UTC day and loads that park from the DAO. It then runs three lookups (latest weather,
 * distance from the device's last known location, and designation text) and zips them into a
 * WidgetModel through WidgetModelCombiner. Missing or failed weather and a missing distance become
 * empty Optionals, so the zip can still emit. Failures from the park lookup or the designation are
 * not caught and end the returned Single with an error.
 */
package parks.widget

import android.location.Location
import app.data.dao.ParksDao
import app.format3.DistanceFormatter
import app.park.designation.ParkDesignationResolver
import app.providers2.LocationSource
import app.providers2.StringResources
import app.ui2.DistanceCalculator
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.ParkWeatherRepository
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import gov.fendabex.mobileapp.park.data.response.widget.ParkWidgetResponse
import gov.fendabex.mobileapp.widget.data.widget.WidgetModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Optional
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class ParkWidgetProvider(
    private val parksDao: ParksDao,
    private val weatherRepository: ParkWeatherRepository,
    private val distanceFormatter: DistanceFormatter,
    private val userLocationRepository: LocationSource,
    private val locationUtils: DistanceCalculator,
    private val stateDesignationUseCase: ParkDesignationResolver,
    private val stringsRepository: StringResources,
) {

    /**
     * Returns the value of locationUtils.distanceBetween from this location to the park. It
     * returns null when the location is null or when either park coordinate is absent or not a
     * number; for example, a latitude of "abc" gives null.
     */
    private fun Location?.calculateDistance(park: ParksDataResponse): Double? {
        this ?: return null
        return park.latitude?.toDoubleOrNull()?.let { parkLat ->
            park.longitude?.toDoubleOrNull()?.let { parkLng ->
                locationUtils.distanceBetween(
                    this.latitude,
                    this.longitude,
                    parkLat,
                    parkLng,
                )
            }
        }
    }

    fun loadWidget(
        response: ParkWidgetResponse.Available,
    ): Single<WidgetModel> {
        // Rotates through the park codes by the number of days since the start date
        fun pickParkCodeForDate(
            parkCodes: List<String>,
            dateStr: String,
        ): String? {
            // Both calendars use UTC, so the day count does not shift with the device's time zone.
            val utcZone = TimeZone.getTimeZone("UTC")

            val todayUtc = Calendar.getInstance(utcZone)

            val inputDateUtc = Calendar.getInstance(utcZone)
            // If parse yields null, the elvis falls back to the first code, or to null for an
            // empty list.
            val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
                timeZone = utcZone
            }.parse(dateStr) ?: return parkCodes.firstOrNull()
            inputDateUtc.time = parsedDate

            // The parsed date and today are both truncated to midnight, so their difference is an
            // exact multiple of a day.
            inputDateUtc.set(Calendar.HOUR_OF_DAY, 0)
            inputDateUtc.set(Calendar.MINUTE, 0)
            inputDateUtc.set(Calendar.SECOND, 0)
            inputDateUtc.set(Calendar.MILLISECOND, 0)

            todayUtc.set(Calendar.HOUR_OF_DAY, 0)
            todayUtc.set(Calendar.MINUTE, 0)
            todayUtc.set(Calendar.SECOND, 0)
            todayUtc.set(Calendar.MILLISECOND, 0)

            val diffMillis = todayUtc.timeInMillis - inputDateUtc.timeInMillis
            val daysElapsed = TimeUnit.MILLISECONDS.toDays(diffMillis).toInt()

            // With an empty list, count is zero and the modulo below throws ArithmeticException.
            val count = parkCodes.size
            // The double modulo keeps the index within 0..count-1 even when the start date lies in
            // the future. With 3 codes, 7 days elapsed gives index 1, and -1 day gives ((-1 % 3) +
            // 3) % 3 = 2.
            val index = ((daysElapsed % count) + count) % count

            return parkCodes[index]
        }

        // The same picked code drives the DAO lookup, the weather lookup and the model's parkCode.
        // A null code becomes an empty string in each of them.
        val cleanParkCode = pickParkCodeForDate(response.parkCodes, response.startDate)

        // The weather, distance and designation lookups all start only after the park has loaded,
        // because the distance and the designation both need it.
        return parksDao.findByParkCode(cleanParkCode.orEmpty()).toSingle()
            .flatMap { park ->
                // 1. Weather: falls back to Optional.empty() on error
                val weatherWithFallback: Single<Optional<Weather>> =
                    weatherRepository.get(cleanParkCode.orEmpty())
                        .lastOrError()
                        .map { Optional.ofNullable(it) }
                        .onErrorReturn { Optional.empty() }

                // 2. Distance: empty when the location or the park coordinates are unknown
                val distanceSingle = Single.fromCallable {
                    // fromCallable defers reading the last known location until the zip
                    // subscribes; a null location or missing coordinates give an empty Optional.
                    Optional.ofNullable(userLocationRepository.lastKnownLocation().calculateDistance(park))
                }

                // 3. Designation
                val designationSingle: Single<String> =
                    stateDesignationUseCase.mapPark(park).toSingle()

                // 4. Combine into final WidgetModel
                Single.zip(
                    weatherWithFallback,
                    distanceSingle,
                    designationSingle,
                    WidgetModelCombiner(park, cleanParkCode, distanceFormatter, stringsRepository)
                )
            }
    }

    /**
     * Holds one park and its picked code for a single loadWidget call and turns the three zipped
     * results into a WidgetModel.
     */
    private class WidgetModelCombiner(
        private val park: ParksDataResponse,
        private val pickedCode: String?,
        private val distanceFormatter: DistanceFormatter,
        private val stringsRepository: StringResources,
    ) : Function3<Optional<Weather>, Optional<Double>, String, WidgetModel> {

        override fun apply(
            optionalWeather: Optional<Weather>,
            optionalDistance: Optional<Double>,
            designation: String,
        ): WidgetModel {

            // Unwrap the optionals
            val weather = optionalWeather.orElse(null)
            // Unwrapping to nullable values lets the mapping below use safe calls for absent
            // weather and distance.
            val distance = optionalDistance.orElse(null)

            // A missing code, name or distance becomes an empty string, while missing weather
            // leaves its fields null. weatherImage is set only when the image is a
            // BackgroundResource.Drawable; any other kind gives null. The distance text is the
            // formatter's output, then a space, then the miles_away string.
            return WidgetModel(
                parkCode = pickedCode.orEmpty(),
                parkName = park.name ?: "",
                parkImage = park.images?.firstOrNull()?.url,
                parkDesignation = designation,
                distance = distance?.let {
                    "${distanceFormatter.formatDistance(it)} ${stringsRepository.getString(R.string.miles_away)}"
                }.orEmpty(),
                weatherHigh = weather?.high?.toString(),
                weatherLow = weather?.low?.toString(),
                weatherDescription = weather?.shortForecast,
                weatherImage = (weather?.image as? BackgroundResource.Drawable)?.id,
            )
        }
    }
}
