package app.di2;

/**
 * Adds no members; AndroidInjector and AndroidInjector.Factory define the whole contract.
 */
public interface AmenitySubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
