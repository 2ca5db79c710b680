/*
 * Contract for objects that expose an integer level() and compare against any other Level.
 */
package app.imagemodel;

public interface Level extends Comparable<Level> {
  int level();
}
