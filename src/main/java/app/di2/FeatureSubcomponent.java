package app.di2;

/**
 * Adds nothing of its own; Xa.b_2 and Xa.b_2.a_2 define it.
 */
public interface FeatureSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
