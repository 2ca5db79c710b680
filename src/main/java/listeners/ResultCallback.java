package listeners;

import kotlin.jvm.functions.Function1;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface ResultCallback {
   void onResult(Function1 result);
}
