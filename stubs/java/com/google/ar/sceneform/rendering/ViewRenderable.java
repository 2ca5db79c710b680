// Stand-in for SceneView's Sceneform port (com.google.ar.sceneform.rendering, not served here): a
// renderable that shows an Android view. It inflates and keeps the view, its sizer, render priority
// and material flags; nothing is drawn.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.filament.Engine;
import com.google.android.filament.Material;
import com.google.android.filament.MaterialInstance;
import java.util.concurrent.CompletableFuture;

public class ViewRenderable {
    private final View view;
    private final ViewSizer sizer;
    private int renderPriority = 4;
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;
    private final MaterialInstance material = new MaterialInstance(new Material("view"));

    protected ViewRenderable(View view, ViewSizer sizer) {
        this.view = view;
        this.sizer = sizer;
    }

    public static Builder builder() { return new Builder(); }

    public View getView() { return view; }

    public ViewSizer getSizer() { return sizer; }

    public int getRenderPriority() { return renderPriority; }

    public void setRenderPriority(int renderPriority) { this.renderPriority = renderPriority; }

    public boolean isShadowCaster() { return shadowCaster; }

    public void setShadowCaster(boolean castsShadows) { shadowCaster = castsShadows; }

    public boolean isShadowReceiver() { return shadowReceiver; }

    public void setShadowReceiver(boolean receivesShadows) { shadowReceiver = receivesShadows; }

    public MaterialInstance getMaterial() { return material; }

    public static class Builder {
        private Context context;
        private int resourceId;
        private View view;
        private ViewSizer sizer = new DpToMetersViewSizer(250);

        protected Builder() {}

        public Builder setView(Context context, View view) {
            this.context = context;
            this.view = view;
            return this;
        }

        public Builder setView(Context context, int resourceId) {
            this.context = context;
            this.resourceId = resourceId;
            return this;
        }

        public Builder setSizer(ViewSizer viewSizer) {
            this.sizer = viewSizer;
            return this;
        }

        /**
         * Returns a future that is already complete, with the layout inflated on the calling
         * thread; Sceneform's build finishes later, once its view material has loaded.
         */
        public CompletableFuture<ViewRenderable> build(Engine engine) {
            View built = view;
            if (built == null) {
                built = LayoutInflater.from(context).inflate(resourceId, new FrameLayout(context), false);
            }
            return CompletableFuture.completedFuture(new ViewRenderable(built, sizer));
        }
    }
}
