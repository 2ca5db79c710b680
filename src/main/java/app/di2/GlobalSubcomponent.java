package app.di2;

/**
 * Nothing declared here; the contract comes from Xa.b_2 and its a_2.
 */
public interface GlobalSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
