package listeners;

import cq.l_2;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface ResultCallback {
   void onResult(l_2 result);
}
