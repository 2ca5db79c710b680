/*
 * Contract pairing a no-argument trigger with an Observable stream to watch.
 */
package app.events;

import io.reactivex.rxjava3.core.Observable;

public interface StateHolder {
   void invoke();

   Observable observe();
}
