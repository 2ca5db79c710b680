package app.context.factory;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class ContextFactory implements c_2 {
  private final f_2<Context> contextProvider;

  public ContextFactory(f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextFactory create(f_2<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static ParkSearchStorage newInstance(Context context) {
    return new ParkSearchStorage(context);
  }

  @Override
  public ParkSearchStorage get() {
    // Each call builds a new ParkSearchStorage from the current context, and nothing is cached
    // here.
    return newInstance(contextProvider.get());
  }
}
