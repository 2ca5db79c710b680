package app.di2;

/**
 * Declares no members; AndroidInjector and AndroidInjector.Factory supply the whole contract.
 */
public interface MapSubcomponent2
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
