/*
 * Builds an UploadImageUseCase from a SyncSource supplied by a Dagger provider. The provider is
 * not touched until get() runs, and each get() yields a new use case. The provider's value must be
 * a SyncSource, because get() casts it before calling newInstance.
 */
package images;

import app.images.domain.UploadImageUseCase;
import app.sync.SyncSource;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImagesRepositoryFactory implements Factory {
  private final Provider imagesRepositoryProvider;

  public ImagesRepositoryFactory(Provider imagesRepositoryProvider) {
    this.imagesRepositoryProvider = imagesRepositoryProvider;
  }

  public static ImagesRepositoryFactory create(Provider imagesRepositoryProvider) {
    return new ImagesRepositoryFactory(imagesRepositoryProvider);
  }

  public static UploadImageUseCase newInstance(SyncSource imagesRepository) {
    return new UploadImageUseCase(imagesRepository);
  }

  @Override
  public UploadImageUseCase get() {
    return newInstance((SyncSource) imagesRepositoryProvider.get());
  }
}
