/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package app.audiodescription;

public abstract class BaseInjector {
}
