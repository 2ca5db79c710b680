package app.search;

import gov.fendabex.mobileapp.search.global.data.model.SearchParkResult;

import io.reactivex.rxjava3.core.Single;

public interface SearchContract {
    Single searchByName(String query);

    Single searchByCode(String query);

    /**
     * Unlike SaveContract.save, this returns a Single, not a Completable.
     */
    Single save(SearchParkResult entity);

    Single get();
}
