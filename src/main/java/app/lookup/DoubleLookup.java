/*
 * Declares one lookup that returns a Double for a coordinate key string.
 */
package app.lookup;

public interface DoubleLookup {
    Double lookupValue(String coordinateKey);
}
