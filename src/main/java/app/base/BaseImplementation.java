/*
 * Abstract base type that implements i_2 and adds no members.
 */
package app.base;

import V9.i_2;

public abstract class BaseImplementation implements i_2 {
}
