package app.di2;

/**
 * Adds no members; its Builder only extends Xa.b_2.a_2.
 */
public interface OfflineSubcomponent extends dagger.android.AndroidInjector {

    public interface Builder extends dagger.android.AndroidInjector.Factory {
    }
}
