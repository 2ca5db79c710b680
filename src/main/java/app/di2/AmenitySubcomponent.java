package app.di2;

/**
 * Adds no members; Xa.b_2 and Xa.b_2.a_2 define the whole contract.
 */
public interface AmenitySubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
