/*
 * Converts tour data between network responses, stored entities and display models. toTourStopsMap
 * and toTourPreviewEntities turn responses into entities, stamping each with the given
 * tourIncludesWebContent string and dropping any record whose required fields are null. toTour and
 * toTourPreviews turn stored entities into Tour and TourPreview models, using TourMapper for
 * directions and duration text and UrlNormalizer for stop direction images. Missing data filters
 * records rather than failing: a missing id, park or required value removes only that record,
 * while optional text falls back to an empty string.
 */
package app.syreto.mapping

import app.auto.mapper.TourMapper
import app.tours.UrlNormalizer
import gov.fendabex.mobileapp.auto.data.model.LocationTourImage
import gov.fendabex.mobileapp.auto.data.model.Tour
import gov.fendabex.mobileapp.auto.data.model.TourPreview
import gov.fendabex.mobileapp.common.domain.StringResource
import gov.fendabex.mobileapp.data.entity.SyreToInfoEntity
import gov.fendabex.mobileapp.data.entity.SyreToPreviewEntity
import gov.fendabex.mobileapp.data.entity.SyreToStopEntity
import gov.fendabex.mobileapp.data.entity.TourWithStops
import gov.fendabex.mobileapp.data.response.auto.SyreToResponse
import gov.fendabex.mobileapp.data.response.auto.Stop
import gov.fendabex.mobileapp.data.response.auto.TourStops
import java.util.Optional

class SyreToMapper(
    private val autoToursMapper: TourMapper,
    private val tourStopUrlMapper: UrlNormalizer
) {
    /**
     * Needs both a tour and its stops inside the Optional; if either is absent, the result is an
     * empty Optional.
     */
    fun toTour(tourWithStops: Optional<TourWithStops>): Optional<Tour> =
        tourWithStops.orElse(null)?.tour?.let { tour ->
            tourWithStops.orElse(null)?.stops?.let { stops ->
                val audioStops = toAudioStops(assetRef = tour.park.code, stops)
                // This return and the one below leave toTour itself because let is inline, so an
                // empty first-stop audio URL yields an empty Optional even when stops exist.
                val directionsToFirstStopMultimedia =
                    tour.directionsToFirstStopMultimedia.audioUrl.takeIf { it.isNotEmpty() }
                        ?: return Optional.empty()
                // Stops without a next-stop audio URL keep an empty entry, so positions line up
                // with audioStops.
                val nextStopAudioUrls: List<String> =
                    stops.map { it.directionsToNextStopMultimedia?.audioUrl.orEmpty() }
                // buildDirections receives the first-stop audio, one next-stop URL per stop, and
                // the audio stops, all in the order of the stored stop list.
                val directions = autoToursMapper.buildDirections(
                    directionsToFirstStopMultimedia,
                    nextStopAudioUrls,
                    audioStops
                )
                // The park full name and tour title are wrapped as plain string resources, while
                // the park code is passed through unchanged.
                return Optional.of(
                    Tour(
                        tour.id,
                        StringResource.Simple(tour.park.fullName),
                        tour.park.code,
                        StringResource.Simple(tour.title),
                        directions
                    )
                )

            }
        } ?: Optional.empty()

    /**
     * Empty audio and image strings become null. The assetId field already holds an image URL
     * resolved in toStopEntities, and every stop gets the tour's park code rather than a code of
     * its own.
     */
    private fun toAudioStops(
        assetRef: String,
        syreToStopEntities: List<SyreToStopEntity>
    ): List<Tour.AudioStop.Stop> =
        syreToStopEntities.map { stop ->
            Tour.AudioStop.Stop(
                id = stop.id,
                tourId = stop.tourId,
                ordinal = stop.ordinal,
                audioUrl = stop.audioFileUrl?.takeIf { it.isNotEmpty() },
                title = StringResource.Simple(stop.assetName),
                image = stop.assetId?.takeIf { it.isNotEmpty() },
                directionImage = stop.directionsToNextStopMultimedia?.imageUrl
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { tourStopUrlMapper.normalizeUrl(it) },
                latitude = stop.autoplayTriggerEntity?.latitude,
                longitude = stop.autoplayTriggerEntity?.longitude,
                parkCode = assetRef
            )
        }

    /**
     * Each map key is a tour's info entity and its value is that tour's converted stops. If
     * tourIncludesWebContent is null, no tour is kept and the map is empty.
     */
    fun toTourStopsMap(
        tourStops: List<TourStops>,
        tourImages: List<LocationTourImage>,
        tourIncludesWebContent: String?
    ): Map<SyreToInfoEntity, List<SyreToStopEntity>> {
        // mapNotNull drops a tour when its id is null or its park lacks a code or full name; toMap
        // keeps the last pair when two keys are equal.
        val infoAndStops = tourStops.mapNotNull { tourInfo ->
            tourIncludesWebContent?.let { includesWebContent ->
                tourInfo.id?.let {
                    val id = it
                    // This string, not a time value computed here, is stored as
                    // lastModifiedTimestamp below.
                    val isPartOfWebContent = includesWebContent
                    val title = tourInfo.title ?: ""
                    val description = tourInfo.description ?: ""
                    val type = tourInfo.type ?: ""
                    val durationMin = tourInfo.durationMin ?: ""
                    val durationMax = tourInfo.durationMax ?: ""
                    val durationUnit = tourInfo.durationUnit ?: ""
                    // return@let null exits only this inner let, leaving park null so the check
                    // below skips the whole tour.
                    val park = tourInfo.park?.let { park ->
                        val parkCode = park.parkCode ?: return@let null
                        val fullName = park.fullName ?: return@let null
                        SyreToInfoEntity.ParkEntity(
                            code = parkCode,
                            fullName = fullName,
                            states = park.states,
                            designation = park.designation,
                            url = park.url,
                            name = park.name
                        )
                    }
                    park?.let {
                        val info = SyreToInfoEntity(
                            id = id,
                            lastModifiedTimestamp = isPartOfWebContent,
                            title = title,
                            description = description,
                            type = type,
                            durationMin = durationMin,
                            durationMax = durationMax,
                            durationUnit = durationUnit,
                            park = park,
                            directionsToFirstStopMultimedia = SyreToStopEntity.DirectionsMultimediaEntity(
                                imageUrl = tourInfo.directionsToFirstStopMultimedia?.imageUrl ?: "",
                                audioUrl = tourInfo.directionsToFirstStopMultimedia?.audioUrl ?: ""
                            )
                        )
                        // The same tourImages list is searched for every tour's stops.
                        info to toStopEntities(
                            infoId = id,
                            tourImages = tourImages,
                            stops = tourInfo.stops
                        )
                    }
                }
            }
        }.toMap()
        return infoAndStops
    }

    /**
     * A stop is kept only when it is non-null and has an id, an asset id and an ordinal; otherwise
     * mapNotNull drops it.
     */
    private fun toStopEntities(
        infoId: String,
        tourImages: List<LocationTourImage>,
        stops: List<Stop?>
    ): List<SyreToStopEntity> =
        stops.mapNotNull { stop ->
            stop?.id?.let { stopId ->
                stop.assetId?.let { assetId ->
                    stop.ordinal?.let { order ->
                        val significance = stop.significance ?: ""
                        val assetName = stop.assetName ?: ""
                        val assetType = stop.assetType ?: ""
                        val audioTranscript = stop.audioTranscript ?: ""
                        val directionsToNextStop = stop.directionsToNextStop ?: ""
                        // assetId is replaced by the URL of the first tour image whose id equals
                        // the stop's assetId, or null when none matches; for example, assetId "a1"
                        // with an image of id "a1" stores that image's URL. The trigger location
                        // list is read with its second element as latitude and its first as
                        // longitude, and a shorter list gives null for the missing values.
                        SyreToStopEntity(
                            id = stopId,
                            tourId = infoId,
                            significance = significance,
                            assetId = tourImages.firstOrNull { tourImage -> tourImage.id == assetId }?.image?.url?.toString(),
                            assetName = assetName,
                            assetType = assetType,
                            ordinal = order,
                            directionsToNextStop = directionsToNextStop,
                            audioTranscript = audioTranscript,
                            audioFileUrl = stop.audioFileUrl,
                            // A stop whose directions media lacks an image or audio URL is dropped entirely
                            directionsToNextStopMultimedia = stop.directionsToNextStopMultimedia?.let { media ->
                                SyreToStopEntity.DirectionsMultimediaEntity(
                                    imageUrl = media.imageUrl ?: return@mapNotNull null,
                                    audioUrl = media.audioUrl ?: return@mapNotNull null
                                )
                            },
                            autoplayTriggerEntity = stop.autoplayTrigger?.let { trigger ->
                                SyreToStopEntity.AutoplayTriggerEntity(
                                    latitude = trigger.location.getOrNull(1),
                                    longitude = trigger.location.firstOrNull(),
                                    radius = trigger.radius
                                )
                            }
                        )
                    }
                }
            }
        }

    /**
     * A preview is dropped when park name, park code, title, latitude or longitude is null, or
     * when formatDuration returns null. The stop count and duration fields go to formatDuration as
     * stored, and its text becomes the preview info.
     */
    fun toTourPreviews(tourPreviewEntities: List<SyreToPreviewEntity>): List<TourPreview> =
        tourPreviewEntities.mapNotNull { syreToPreview ->
            syreToPreview.parkName?.let { parkName ->
                syreToPreview.parkCode?.let { parkCode ->
                    syreToPreview.title?.let { title ->
                        syreToPreview.latitude?.let { latitude ->
                            syreToPreview.longitude?.let { longitude ->
                                autoToursMapper.formatDuration(
                                    stopCount = syreToPreview.stopCount,
                                    durationMin = syreToPreview.durationMin,
                                    durationMax = syreToPreview.durationMax,
                                    durationUnit = syreToPreview.durationUnit
                                )?.let { duration ->
                                    TourPreview(
                                        id = syreToPreview.id,
                                        parkCode = parkCode,
                                        parkName = StringResource.Simple(parkName),
                                        title = StringResource.Simple(title),
                                        info = duration,
                                        latitude = latitude,
                                        longitude = longitude
                                    )
                                }
                            } ?: return@mapNotNull null
                        } ?: return@mapNotNull null
                    } ?: return@mapNotNull null
                } ?: return@mapNotNull null
            } ?: return@mapNotNull null
        }

    /**
     * Returns an empty list when tourIncludesWebContent is null. Otherwise each response with an
     * id becomes an entity carrying that string as lastModifiedTimestamp, with its other fields
     * copied as they are, nulls included.
     */
    fun toTourPreviewEntities(
        tourIncludesWebContent: String?,
        tourPreviews: List<SyreToResponse>
    ): List<SyreToPreviewEntity> =
        tourPreviews.mapNotNull { tourPreview ->
            tourPreview.id?.let { id ->
                tourIncludesWebContent?.let { includesWebContent ->
                    SyreToPreviewEntity(
                        id = id,
                        lastModifiedTimestamp = includesWebContent,
                        durationMax = tourPreview.durationMax,
                        durationMin = tourPreview.durationMin,
                        durationUnit = tourPreview.durationUnit,
                        latitude = tourPreview.latitude,
                        longitude = tourPreview.longitude,
                        parkCode = tourPreview.parkCode,
                        parkName = tourPreview.parkName,
                        stopCount = tourPreview.stopCount,
                        title = tourPreview.title,
                        type = tourPreview.type
                    )


                }
            }
        }


}
