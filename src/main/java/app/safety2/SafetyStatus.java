package app.safety2;

/**
 * Ordinals follow declaration order: DISABLED is 0 and ERROR is 1.
 */
public enum SafetyStatus {
    DISABLED,
    ERROR;

    private static final Vp.a_2 entries = Vp.b_2.a(values());
}
