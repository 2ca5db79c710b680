package app.di2;

/**
 * Declares no members; Xa.b_2 and Xa.b_2.a_2 supply the whole contract.
 */
public interface MapSubcomponent2
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
