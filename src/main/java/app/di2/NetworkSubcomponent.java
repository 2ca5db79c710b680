package app.di2;

/**
 * Declares no members; it and Builder take everything from AndroidInjector.
 */
public interface NetworkSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
