/*
 * Builds an UpdateImagesUseCase around a SyncSource. The constructor only stores the provider.
 * Each get() resolves the provider and casts the result to SyncSource, so a value of another type
 * fails there with a ClassCastException. It then builds through newInstance, so every call yields
 * a new use case. newInstance can also be called directly when a SyncSource is already at hand.
 */
package images;

import app.images.domain.UpdateImagesUseCase;
import app.sync.SyncSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GalleryImagesUseCaseFactory implements Factory {
  private final Provider imagesRepositoryProvider;

  public GalleryImagesUseCaseFactory(Provider imagesRepositoryProvider) {
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  public static GalleryImagesUseCaseFactory create(Provider imagesRepositoryProvider) {
    return new GalleryImagesUseCaseFactory(imagesRepositoryProvider);
  }

  public static UpdateImagesUseCase newInstance(SyncSource imagesRepository) {
    return new UpdateImagesUseCase(imagesRepository);
  }

  @Override
  public UpdateImagesUseCase get() {
    return newInstance((SyncSource) imagesRepositoryProvider.get());
  }
}
