/*
 * Empty abstract class that declares no members and cannot be instantiated directly.
 */
package app.storage;

public abstract class BaseStorage {
}
