/*
 * Contract for a no-argument action that returns nothing.
 */
package app.events;

public interface VoidAction {
   void invoke();
}
