/*
 * Dagger factory whose get() asks the held provider for a Context on every call and builds a new
 * EstimatesCache from it; newEstimatesCache does the same construction without a provider.
 */
package app.factories2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

/**
 * Factory that builds an {@link EstimatesCache} from the supplied context provider.
 */
public final class AdapterProvider implements Factory {
  private final Provider context;

  public AdapterProvider(Provider context) {
    this.context = context;
  }

  public static AdapterProvider of(Provider context) {
    return new AdapterProvider(context);
  }

  public static EstimatesCache newEstimatesCache(Context context) {
    return new EstimatesCache(context);
  }

  @Override
  public EstimatesCache get() {
    // The provider's value is cast to Context, so a provider that yields another type fails here
    // with a ClassCastException.
    return newEstimatesCache((Context) context.get());
  }
}
