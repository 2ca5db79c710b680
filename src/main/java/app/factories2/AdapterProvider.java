package app.factories2;

import Za.c_2;
import Za.f_2;

import android.content.Context;

/**
 * Factory that builds an {@link EstimatesCache} from the supplied context provider.
 */
public final class AdapterProvider implements c_2 {
  private final f_2 context;

  public AdapterProvider(f_2 context) {
    this.context = context;
  }

  public static AdapterProvider of(f_2 context) {
    return new AdapterProvider(context);
  }

  public static EstimatesCache newEstimatesCache(Context context) {
    return new EstimatesCache(context);
  }

  @Override
  public EstimatesCache get() {
    // The context is read from its provider at each call, not at construction; a value that isn't
    // a Context throws ClassCastException here.
    return newEstimatesCache((Context) context.get());
  }
}
