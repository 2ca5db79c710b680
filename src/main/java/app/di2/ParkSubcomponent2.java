package app.di2;

/**
 * Adds nothing of its own; members come from Xa.b_2 and Xa.b_2.a_2.
 */
public interface ParkSubcomponent2
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
