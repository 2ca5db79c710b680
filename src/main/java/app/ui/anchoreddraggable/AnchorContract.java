/*
 * Declares mapping between anchors and float offsets, the offset bounds, and animating to an
 * offset.
 */
package app.ui.anchoreddraggable;

public interface AnchorContract {
    Object animateTo(float offset, boolean animationSpec);
    float getMinOffset();
    float getMaxOffset();

    float offsetOf(Object anchor);
    Object anchorFor(float offset);
    boolean hasAnchor(Object anchor);
}
