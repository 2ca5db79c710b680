package app.di2;

/**
 * Empty declaration; all members, including Builder's, come from AndroidInjector.
 */
public interface LocationSubcomponent2
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
