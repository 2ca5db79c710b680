package app.lookup2;

/**
 * Exposes two String accessors, get and getValue.
 */
public interface Identifier {
    String get();

    String getValue();
}
