// Stand-in for SceneView's Sceneform port (com.google.ar.sceneform.rendering, not served here): pixel
// to dp conversion for view renderables.
package com.google.ar.sceneform.rendering;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ViewRenderableHelpers {
    private ViewRenderableHelpers() {}

    public static float convertPxToDp(int px) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return px / ((float) displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}
