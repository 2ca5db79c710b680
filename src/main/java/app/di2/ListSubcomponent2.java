package app.di2;

/**
 * Declares no members; everything is inherited from Xa.b_2 and Xa.b_2.a_2.
 */
public interface ListSubcomponent2
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
