package app.di2;

/**
 * Nothing declared here; the contract comes from AndroidInjector and its Factory.
 */
public interface GlobalSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
