package app.di2;

/**
 * Adds no members; its Builder only extends AndroidInjector.Factory.
 */
public interface OfflineSubcomponent extends dagger.android.AndroidInjector {

    public interface Builder extends dagger.android.AndroidInjector.Factory {
    }
}
