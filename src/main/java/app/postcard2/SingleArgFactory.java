/*
 * Dagger factory that builds a new SavePostcardPresenter on every get(), taking its
 * UploadImageUseCase from the provider passed at construction.
 */
package app.postcard2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.images.domain.UploadImageUseCase;

public final class SingleArgFactory implements Factory {
  private final Provider provider;

  public SingleArgFactory(Provider provider) {
    this.provider = provider;
  }

  public static SingleArgFactory create(Provider provider) {
    return new SingleArgFactory(provider);
  }

  public static SavePostcardPresenter newInstance(UploadImageUseCase uploadImageUseCase) {
    return new SavePostcardPresenter(uploadImageUseCase);
  }

  @Override
  public SavePostcardPresenter get() {
    // The provider is asked on every call, so its own scoping decides whether the use case is
    // shared.
    return newInstance((UploadImageUseCase) provider.get());
  }
}
