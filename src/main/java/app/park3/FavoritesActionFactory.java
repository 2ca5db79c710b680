/*
 * Dagger-style factory producing AddFavoriteAdapter: get() takes an AddItemToFavoritesUseCase from
 * the stored provider and passes it to newInstance, so each call yields a new adapter.
 */
package app.park3;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.userlists.data.interaction.item.AddItemToFavoritesUseCase;

public final class FavoritesActionFactory implements Factory {

    private final Provider addItemUseCaseProvider;

    public FavoritesActionFactory(Provider addItemUseCaseProvider) {
        this.addItemUseCaseProvider = addItemUseCaseProvider;
    }

    public static FavoritesActionFactory create(Provider addItemUseCaseProvider) {
        return new FavoritesActionFactory(addItemUseCaseProvider);
    }

    public static AddFavoriteAdapter newInstance(AddItemToFavoritesUseCase useCase) {
        return new AddFavoriteAdapter(useCase);
    }

    @Override
    public AddFavoriteAdapter get() {
        // The provider is asked again on every call, and a value of another type throws
        // ClassCastException at the cast.
        return newInstance((AddItemToFavoritesUseCase) this.addItemUseCaseProvider.get());
    }
}
