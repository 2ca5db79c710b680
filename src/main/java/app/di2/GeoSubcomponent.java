package app.di2;

/**
 * Empty interface; all members, its Builder's included, come from Xa.b_2.
 */
public interface GeoSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
