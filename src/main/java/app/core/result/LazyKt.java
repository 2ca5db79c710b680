/*
 * An empty public abstract class that makes LazyBase's static helpers reachable under a public
 * name.
 */
package app.core.result;

public abstract class LazyKt extends LazyBase {
}
