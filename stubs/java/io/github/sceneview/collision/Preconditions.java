// Stand-in for SceneView's Preconditions (io.github.sceneview.collision, a copy of Sceneform's; not
// served here): null checks.
package io.github.sceneview.collision;

public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) throw new NullPointerException(String.valueOf(errorMessage));
        return reference;
    }
}
