package app.di2;

/**
 * Declares no members itself; both it and Builder inherit everything from AndroidInjector.
 */
public interface DatabaseSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
