package app.di2;

/**
 * Nothing declared here; the contract is inherited from Xa.b_2 and a_2.
 */
public interface DetailSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
