/*
 * Dagger factory that builds a new PostcardImagesPresenter on every get(), taking a
 * GetImagesUseCase and an UpdateImagesUseCase from the two providers passed at construction.
 */
package app.postcard2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.images.domain.GetImagesUseCase;
import app.images.domain.UpdateImagesUseCase;

public final class TwoArgFactory implements Factory {
  private final Provider firstProvider;
  private final Provider secondProvider;

  public TwoArgFactory(Provider firstProvider, Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static TwoArgFactory create(Provider firstProvider, Provider secondProvider) {
    return new TwoArgFactory(firstProvider, secondProvider);
  }

  public static PostcardImagesPresenter newInstance(
      GetImagesUseCase getImagesUseCase, UpdateImagesUseCase updateImagesUseCase) {
    return new PostcardImagesPresenter(getImagesUseCase, updateImagesUseCase);
  }

  @Override
  public PostcardImagesPresenter get() {
    // Provider order matters: the first must yield GetImagesUseCase and the second
    // UpdateImagesUseCase, or the casts fail at runtime.
    return newInstance(
        (GetImagesUseCase) firstProvider.get(), (UpdateImagesUseCase) secondProvider.get());
  }
}
