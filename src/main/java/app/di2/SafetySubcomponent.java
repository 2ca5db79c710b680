package app.di2;

/**
 * Nothing declared here; it and its Builder inherit all from AndroidInjector.
 */
public interface SafetySubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
