/*
 * Static setter that stores the injected ParkVolunteerTracking in the parkVolunteerTracking field
 * of VolunteerOpportunitiesActivity.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.volunteer.view.activities;

import app.park.analytics.ParkVolunteerTracking;

public abstract class VolunteerOpportunitiesInjector {
    public static void setVolunteerOpportunities(VolunteerOpportunitiesActivity instance, ParkVolunteerTracking volunteerOpportunities) {
        instance.parkVolunteerTracking = volunteerOpportunities;
    }
}
