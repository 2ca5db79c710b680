package app.di2;

/**
 * Empty interface; both it and Builder take every member from AndroidInjector.
 */
public interface FavoritesSubcomponent
        extends dagger.android.AndroidInjector {
    public interface Builder
            extends dagger.android.AndroidInjector.Factory {
    }
}
