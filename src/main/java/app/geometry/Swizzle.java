package app.geometry;

/**
 * The swizzling options.
 */
public enum Swizzle {

    /**
     * Three groups of four names: XYZW, RGBA, STPQ; declaration order fixes ordinal().
     */
    X,
    Y,
    Z,
    W,
    R,
    G,
    B,
    A,
    S,
    T,
    P,
    Q

}
