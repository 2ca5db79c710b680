package app.di2;

/**
 * Empty interface; all members, its Builder's included, come from AndroidInjector.
 */
public interface GeoSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
