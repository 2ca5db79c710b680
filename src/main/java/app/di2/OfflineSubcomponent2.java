package app.di2;

/**
 * Adds no members; the contract comes from Xa.b_2 and its nested a_2.
 */
public interface OfflineSubcomponent2
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
