/*
 * Stateless Dagger factory for LearnViewModel; getInstance returns one shared factory, while get()
 * and create() build a new LearnViewModel on each call.
 */
package app.di.providers2;

import dagger.internal.Factory;

public final class ItemProvider implements Factory {
  @Override
  public LearnViewModel get() {
    return create();
  }

  public static ItemProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static LearnViewModel create() {
    return new LearnViewModel();
  }

  /**
   * The JVM initializes this holder on first use of getInstance, so the shared factory is created
   * lazily and once.
   */
  private abstract static class InstanceHolder {
    static final ItemProvider INSTANCE = new ItemProvider();
  }
}
