package app.di2;

/**
 * Adds no members; the contract comes from AndroidInjector and its nested Factory.
 */
public interface OfflineSubcomponent2
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
