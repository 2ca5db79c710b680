package app.di2;

/**
 * Nothing declared here; AndroidInjector supplies the contract for it and Builder.
 */
public interface ServiceSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
