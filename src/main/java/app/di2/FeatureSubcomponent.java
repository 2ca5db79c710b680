package app.di2;

/**
 * Adds nothing of its own; AndroidInjector and AndroidInjector.Factory define it.
 */
public interface FeatureSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
