// Stand-in for SceneView's Sceneform port (com.google.ar.sceneform.rendering, not served here): one
// placed instance of a renderable; keeps its render priority and material flags; draws nothing.
package com.google.ar.sceneform.rendering;

import com.google.android.filament.MaterialInstance;

public class RenderableInstance {
    private final ViewRenderable renderable;
    private int renderPriority;

    public RenderableInstance(ViewRenderable renderable) {
        this.renderable = renderable;
        this.renderPriority = renderable.getRenderPriority();
    }

    public ViewRenderable getRenderable() { return renderable; }

    public MaterialInstance getMaterial() { return renderable.getMaterial(); }

    public int getRenderPriority() { return renderPriority; }

    public void setRenderPriority(int renderPriority) { this.renderPriority = renderPriority; }
}
