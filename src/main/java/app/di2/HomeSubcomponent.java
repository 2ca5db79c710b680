package app.di2;

/**
 * Declares no members; it and its Builder inherit all from AndroidInjector.
 */
public interface HomeSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
