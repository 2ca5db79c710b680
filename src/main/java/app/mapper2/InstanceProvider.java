/*
 * Shares one provider through a holder class that loads on first getInstance, while each get still
 * builds a new ModelMapper.
 */
package app.mapper2;

import dagger.internal.Provider;

public final class InstanceProvider implements Provider {
  @Override
  public ModelMapper get() {
    return newInstance();
  }

  public static InstanceProvider getInstance() {
    return Holder.instance;
  }

  private static abstract class Holder {
    static final InstanceProvider instance = new InstanceProvider();
  }

  public static ModelMapper newInstance() {
    return new ModelMapper();
  }
}
