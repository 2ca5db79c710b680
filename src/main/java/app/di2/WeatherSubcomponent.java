package app.di2;

/**
 * Empty declaration; its contract and its Builder's come entirely from AndroidInjector.
 */
public interface WeatherSubcomponent
extends dagger.android.AndroidInjector {
   public interface Builder
   extends dagger.android.AndroidInjector.Factory {
   }
}
