// Stand-in for SceneView's Sceneform port (com.google.ar.sceneform.rendering, not served here): the
// off-screen holder that view renderables are attached to. It keeps the attached views in a
// FrameLayout that is never drawn.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ViewAttachmentManager {
    private final View ownerView;
    private final FrameLayout frameLayout;
    private boolean resumed;

    public ViewAttachmentManager(Context context, View ownerView) {
        this.ownerView = ownerView;
        this.frameLayout = new FrameLayout(context);
    }

    public View getOwnerView() { return ownerView; }

    public FrameLayout getFrameLayout() { return frameLayout; }

    public boolean isResumed() { return resumed; }

    public void onResume() { resumed = true; }

    public void onPause() { resumed = false; }

    public void addView(View view) {
        if (view.getParent() == null) {
            frameLayout.addView(view);
        }
    }

    public void removeView(View view) { frameLayout.removeView(view); }
}
