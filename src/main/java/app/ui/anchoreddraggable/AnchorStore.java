/*
 * Collects anchor-to-offset pairs in one map.
 */
package app.ui.anchoreddraggable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnchorStore {
    /**
     * LinkedHashMap keeps insertion order, and putting an existing anchor again overwrites its
     * offset in place. getAnchors returns this live map itself, not a copy.
     */
    private final Map anchors = new LinkedHashMap();

    public final void putAnchor(Object anchor, float offset) {
        this.anchors.put(anchor, offset);
    }

    public final Map getAnchors() { 
        return this.anchors; 
    }
}
