/*
 * Turns a TrailEventResponse into a TrailEvent. The public toEvent delegates to a private routine
 * that reads the id, name, description and trail ids from the response and its core details, and
 * collects the incident categories from the incident-type list. A missing core-details object or
 * missing list never stops the mapping: the name and description become null, and the collections
 * become empty. The id, name and description may end up null, but the trail id list and the
 * category list are never null.
 */
package gov.fendabex.mobileapp.data.repository.parks.trails;

import kotlin.collections.CollectionsKt;

import app.trail2.TrailEvent;

import gov.fendabex.mobileapp.park.data.response.trails.TrailEventResponse;

import java.util.ArrayList;
import java.util.List;

public abstract class TrailEventMapper {
  /**
   * The response itself must be non-null, because the mapping calls getters on it without checking
   * it first.
   */
  public static final TrailEvent toEvent(TrailEventResponse mapResponse) {
    return mapResponse(mapResponse);
  }

  private static final TrailEvent mapResponse(TrailEventResponse mapResponse) {
    // Falls back to the core details' id when the response has none of its own.
    String id = mapResponse.getId();
    if (id == null) {
      TrailEventResponse.CoreDetails coreDetails = mapResponse.getCoreDetails();
      id = coreDetails != null ? coreDetails.getId() : null;
    }
    TrailEventResponse.CoreDetails coreDetails = mapResponse.getCoreDetails();
    // Each field reads getCoreDetails again and null-checks it on its own, so a null core-details
    // object gives a null name, a null description and an empty trail list.
    final String name = coreDetails != null ? coreDetails.getName() : null;
    TrailEventResponse.CoreDetails coreDetails1 = mapResponse.getCoreDetails();
    final String description = coreDetails1 != null ? coreDetails1.getDescription() : null;
    TrailEventResponse.CoreDetails coreDetails2 = mapResponse.getCoreDetails();
    final List<String> trails =
        coreDetails2 != null ? coreDetails2.getTrailIds() : null;
    // A null trail id list is replaced with CollectionsKt.emptyList() before it reaches TrailEvent.
    final List<String> trailIds = trails != null ? trails : CollectionsKt.emptyList();

    final Iterable<TrailEventResponse.TypeOfIncident> types = mapResponse.getTypeOfIncidents();
    // A null incident-type list is iterated as empty, which yields an empty category list.
    final Iterable<TrailEventResponse.TypeOfIncident> typess = types != null ? types : CollectionsKt.emptyList();

    final ArrayList incidentCategories = new ArrayList();
    for (TrailEventResponse.TypeOfIncident typeOfIncident : typess) {
      String id1 = typeOfIncident.getIncidentCategory();
      // Incident types whose category is null are skipped and order is kept, so types with
      // categories A, null and B give the list [A, B].
      if (id1 != null) {
        incidentCategories.add(id1);
      }
    }

    return new TrailEvent(id, name, description, trailIds, incidentCategories);
  }
}
