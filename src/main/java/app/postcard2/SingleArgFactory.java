package app.postcard2;

import Za.c_2;
import Za.f_2;

import app.images.domain.UploadImageUseCase;

public final class SingleArgFactory implements c_2 {
  private final f_2 provider;

  public SingleArgFactory(f_2 provider) {
    this.provider = provider;
  }

  public static SingleArgFactory create(f_2 provider) {
    return new SingleArgFactory(provider);
  }

  public static SavePostcardPresenter newInstance(UploadImageUseCase uploadImageUseCase) {
    return new SavePostcardPresenter(uploadImageUseCase);
  }

  /**
   * Reads the provider on every call, so each presenter gets whatever it supplies at that moment.
   */
  @Override
  public SavePostcardPresenter get() {
    return newInstance((UploadImageUseCase) provider.get());
  }
}
