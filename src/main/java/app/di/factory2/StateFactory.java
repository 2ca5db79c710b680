/*
 * Dagger factory that produces a WordsSearchMatcher from a WordsSearchStorage. get() resolves the
 * storage and delegates to newInstance(), which a component may also call directly.
 */
package app.di.factory2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.context.di.WordsSearchStorage;

public final class StateFactory implements Factory {
  private final Provider wordsSearchStorageProvider;

  public StateFactory(Provider wordsSearchStorageProvider) {
    this.wordsSearchStorageProvider = wordsSearchStorageProvider;
  }

  @Override
  public WordsSearchMatcher get() {
    // A new matcher is built on every call; whether matchers share one storage depends on how its
    // provider is scoped.
    return newInstance((WordsSearchStorage) wordsSearchStorageProvider.get());
  }

  public static StateFactory create(Provider wordsSearchStorageProvider) {
    return new StateFactory(wordsSearchStorageProvider);
  }

  public static WordsSearchMatcher newInstance(WordsSearchStorage wordsSearchStorage) {
    return new WordsSearchMatcher(wordsSearchStorage);
  }
}
