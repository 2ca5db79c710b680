/*
 * Gets visits for a park code, either all of them or only those between a start date and an end
 * date.
 */
package app.park.repository;

import io.reactivex.rxjava3.core.Observable;

import java.util.Date;

public interface ParkVisitsApi {
    public Observable get(String parkCode);

    public Observable getVisitsBetween(String parkCode, Date startDate, Date endDate);
}
