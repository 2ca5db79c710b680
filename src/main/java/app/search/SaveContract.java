/*
 * Declares saving a SearchParkResult as an RxJava Completable, plus a parameterless get returning
 * a Single.
 */
package app.search;

import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface SaveContract {
    Completable save(SearchParkResult entity);

    Single get();
}
