package app.di2;

/**
 * Empty declaration; every member, Builder's too, comes from AndroidInjector.
 */
public interface ApiSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
