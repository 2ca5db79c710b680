package app.di2;

/**
 * Declares no members; everything is inherited from AndroidInjector and AndroidInjector.Factory.
 */
public interface ListSubcomponent2
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
