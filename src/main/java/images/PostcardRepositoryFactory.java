/*
 * Builds a GetImagesUseCase from a SyncSource. create and the constructor only keep the provider.
 * Resolution and the SyncSource cast happen inside get(), once per call, and each call wraps the
 * source in a new GetImagesUseCase through newInstance.
 */
package images;

import app.images.domain.GetImagesUseCase;
import app.sync.SyncSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PostcardRepositoryFactory implements Factory {
  private final Provider imagesRepositoryProvider;

  public PostcardRepositoryFactory(Provider imagesRepositoryProvider) {
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  public static PostcardRepositoryFactory create(Provider imagesRepositoryProvider) {
    return new PostcardRepositoryFactory(imagesRepositoryProvider);
  }

  public static GetImagesUseCase newInstance(SyncSource imagesRepository) {
    return new GetImagesUseCase(imagesRepository);
  }

  @Override
  public GetImagesUseCase get() {
    return newInstance((SyncSource) imagesRepositoryProvider.get());
  }
}
