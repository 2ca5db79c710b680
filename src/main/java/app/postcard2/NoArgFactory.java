/*
 * Dagger factory that returns a new PostcardPresenter on every get(); the factory itself is one
 * shared instance created lazily by the holder class.
 */
package app.postcard2;

import dagger.internal.Factory;

public final class NoArgFactory implements Factory {

  private abstract static class Holder {
    static final NoArgFactory INSTANCE = new NoArgFactory();
  }

  public static NoArgFactory create() {
    return Holder.INSTANCE;
  }

  public static PostcardPresenter newInstance() {
    return new PostcardPresenter();
  }

  @Override
  public PostcardPresenter get() {
    return newInstance();
  }
}
