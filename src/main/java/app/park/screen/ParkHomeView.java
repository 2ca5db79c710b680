/*
 * Declares what the park home screen must be able to show or open: loading, empty, error and
 * message states, park summary, contact, alert and title text, events for a date, a map with a
 * Boolean callback, filters for an alert, tiles paired with ParkHomeViewModel's InternalState, and
 * navigation to fees, visits and offline maps by park code.
 */
package app.park.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import gov.fendabex.mobileapp.park.data.model.TileModel;
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse;

import java.util.Date;

public interface ParkHomeView {
   void showLoading();

   void showParkSummary(String title, String subtitle, boolean enabled);

   void showContact(String title, String subtitle, String detail);

   void showEmpty(String message);

   void showError(String message);

   void showMessage(String message);

   void showTitle(String title, String subtitle);

   void showEvents(EventsDataResponse events, Date date);

   void showParkAlert(String title, String subtitle, String detail);

   void showMap(String id, Function1<Boolean, Unit> callback);

   void showFilters(alerts2.AlertsModel.Alert alert);

   void showToast(String message);

   void openFees(String parkCode);

   void openVisits(String parkCode);

   void openOfflineMaps(String parkCode);

   void showTile(TileModel tile, ParkHomeViewModel.InternalState state);
}
