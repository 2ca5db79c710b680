package app.di2;

/**
 * Adds nothing of its own; members come from AndroidInjector and AndroidInjector.Factory.
 */
public interface ParkSubcomponent2
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
