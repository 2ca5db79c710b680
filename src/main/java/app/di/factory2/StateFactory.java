package app.di.factory2;

import Za.c_2;
import Za.f_2;

import app.context.di.WordsSearchStorage;

/**
 * Each get() makes a new WordsSearchMatcher around the WordsSearchStorage value. A value of any
 * other type throws ClassCastException at the cast.
 */
public final class StateFactory implements c_2 {
  private final f_2 wordsSearchStorageProvider;

  public StateFactory(f_2 wordsSearchStorageProvider) {
    this.wordsSearchStorageProvider = wordsSearchStorageProvider;
  }

  @Override
  public WordsSearchMatcher get() {
    return newInstance((WordsSearchStorage) wordsSearchStorageProvider.get());
  }

  public static StateFactory create(f_2 wordsSearchStorageProvider) {
    return new StateFactory(wordsSearchStorageProvider);
  }

  public static WordsSearchMatcher newInstance(WordsSearchStorage wordsSearchStorage) {
    return new WordsSearchMatcher(wordsSearchStorage);
  }
}
