package app.di2;

/**
 * Nothing declared here; Xa.b_2 supplies the contract for it and Builder.
 */
public interface ServiceSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
