package app.ui.anchoreddraggable;

public interface Draggable {
    void dragTo(float y, float velocity);

    abstract class DefaultImpls {
        // bit 2 of the mask means velocity was not passed and defaults to 0
        public static void dragTo$default(Draggable draggable, float y, float velocity, int mask, Object handler) {
            // Any non-null handler is rejected, whatever the mask holds.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dragTo");
            }
            // Only velocity has a default. With mask 2, dragTo(y, 5f) becomes dragTo(y, 0f).
            draggable.dragTo(y, (mask & 2) != 0 ? 0.0F : velocity);
        }
    }
}
