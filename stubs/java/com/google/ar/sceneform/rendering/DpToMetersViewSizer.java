// Stand-in for SceneView's Sceneform port (com.google.ar.sceneform.rendering, not served here): sizes a
// view renderable at a fixed number of dp per metre.
package com.google.ar.sceneform.rendering;

import android.view.View;

public class DpToMetersViewSizer implements ViewSizer {
    private final int dpPerMeters;

    public DpToMetersViewSizer(int dpPerMeters) {
        if (dpPerMeters <= 0) {
            throw new IllegalArgumentException("dpPerMeters must be greater than zero.");
        }
        this.dpPerMeters = dpPerMeters;
    }

    public int getDpPerMeters() { return dpPerMeters; }

    @Override
    public float[] getSize(View view) {
        float widthDp = ViewRenderableHelpers.convertPxToDp(view.getWidth());
        float heightDp = ViewRenderableHelpers.convertPxToDp(view.getHeight());
        return new float[] {widthDp / dpPerMeters, heightDp / dpPerMeters};
    }
}
