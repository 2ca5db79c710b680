package app.postcard2;

import Za.c_2;
import Za.f_2;

import app.images.domain.GetImagesUseCase;
import app.images.domain.UpdateImagesUseCase;

/**
 * Builds a PostcardImagesPresenter from two providers that are read in argument order.
 */
public final class TwoArgFactory implements c_2 {
  private final f_2 firstProvider;
  private final f_2 secondProvider;

  public TwoArgFactory(f_2 firstProvider, f_2 secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static TwoArgFactory create(f_2 firstProvider, f_2 secondProvider) {
    return new TwoArgFactory(firstProvider, secondProvider);
  }

  public static PostcardImagesPresenter newInstance(
      GetImagesUseCase getImagesUseCase, UpdateImagesUseCase updateImagesUseCase) {
    return new PostcardImagesPresenter(getImagesUseCase, updateImagesUseCase);
  }

  /**
   * Each call reads both providers again and returns a new presenter; nothing is cached.
   */
  @Override
  public PostcardImagesPresenter get() {
    return newInstance(
        (GetImagesUseCase) firstProvider.get(), (UpdateImagesUseCase) secondProvider.get());
  }
}
