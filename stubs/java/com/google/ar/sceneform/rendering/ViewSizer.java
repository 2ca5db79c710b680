// Stand-in for SceneView's Sceneform port (com.google.ar.sceneform.rendering, not served here): how a
// view renderable's size in metres follows from its view.
package com.google.ar.sceneform.rendering;

import android.view.View;

public interface ViewSizer {
    /** Width and height in metres for [view]. */
    float[] getSize(View view);
}
