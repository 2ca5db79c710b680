package app.di2;

/**
 * Nothing declared here; the contract is inherited from AndroidInjector and AndroidInjector.Factory.
 */
public interface DetailSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
