/*
 * Empty abstract base type with no fields or methods.
 */
package app.core.base;

public abstract class ComponentBase {
}
