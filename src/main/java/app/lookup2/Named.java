package app.lookup2;

/**
 * Exposes a single String through get.
 */
public interface Named {
    String get();
}
