package once;

public final class OneShotValue {
    public static final int capacity = 8;
    private boolean consumed;
    private final Object value;

    public OneShotValue(Object value) {
        this.value = value;
    }

    /**
     * One-time handoff: later calls return null, which cannot be told apart from a stored null.
     */
    public final Object take() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
