package app.di2;

/**
 * Adds no members of its own. It and its Builder only extend AndroidInjector types.
 */
public interface AppModuleComponent extends dagger.android.AndroidInjector {
  public interface Builder extends dagger.android.AndroidInjector.Factory {
  }
}
