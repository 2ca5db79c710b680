package app.context;

import Za.c_2;
import Za.f_2;

import android.content.Context;

public final class ContextSourceFactory implements c_2<DesignationDataSource> {
  private final f_2<Context> contextProvider;

  public ContextSourceFactory(f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DesignationDataSource get() {
    // The context is resolved at each get() rather than at construction, so every call yields a
    // new data source.
    return newInstance(contextProvider.get());
  }

  public static ContextSourceFactory create(f_2<Context> contextProvider) {
    return new ContextSourceFactory(contextProvider);
  }

  public static DesignationDataSource newInstance(Context context) {
    return new DesignationDataSource(context);
  }
}
