/*
 * Declares asynchronous park searches by name, code, query or existing result, plus save and get.
 * The three typed searches return lists of SearchParkResult wrapped in an RxJava Single.
 */
package app.search;

import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface SearchContract {
    Single searchByName(String query);

    Single searchByCode(String query);

    Single save(SearchParkResult entity);

    Single get();

    Single<List<SearchParkResult>> searchByResult(SearchParkResult result);

    Single<List<SearchParkResult>> search(String query);

    Single<List<SearchParkResult>> searchMore(String query);
}
