/*
 * View binding for a tile layout whose root is a FrameLayout holding a button, content and error
 * containers, an icon and two text views. bind looks up the six required children by ID in a fixed
 * order and, at the first one not found, throws a NullPointerException naming that ID's resource.
 * inflate creates the layout, optionally adds it to the parent, then delegates to bind. The root
 * FrameLayout is exposed twice, as getRoot() and as rootContainer.
 */
package app.ui.tile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class TileItemBinding implements ViewBinding {
    
    public final MaterialButton actionButton;
    
    public final LinearLayout contentLayout;
    
    public final LinearLayout genericErrorContainer;
    
    public final ImageView iconView;
    
    /**
     * Holds the same FrameLayout object as rootContainer; both come from the one root cast in
     * bind.
     */
    private final FrameLayout rootView;
    
    public final FrameLayout rootContainer;
    
    public final TextView cloudErrorLabel;
    
    public final TextView titleView;
    
    private TileItemBinding(FrameLayout rootView, MaterialButton actionButton, LinearLayout contentLayout, FrameLayout rootContainer, LinearLayout genericErrorContainer, ImageView iconView, TextView titleView, TextView cloudErrorLabel) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.rootContainer = rootContainer;
        this.genericErrorContainer = genericErrorContainer;
        this.iconView = iconView;
        this.titleView = titleView;
        this.cloudErrorLabel = cloudErrorLabel;
    }
    
    public static TileItemBinding bind(View rootView) {
        String resourceName;
        // id is reassigned before each lookup, so when a lookup returns null the throw below
        // reports the ID of that lookup.
        int id = ViewIds.actionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        
        if (actionButton != null) {
            id = ViewIds.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            
            if (contentLayout != null) {
                // The root is cast only after two lookups succeed; a root that is not a
                // FrameLayout throws ClassCastException here rather than the missing-view error.
                FrameLayout root = (FrameLayout) rootView;
                id = ViewIds.genericErrorContainer;
                LinearLayout genericErrorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                
                if (genericErrorContainer != null) {
                    id = ViewIds.iconView;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    
                    if (iconView != null) {
                        id = ViewIds.titleView;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        
                        if (titleView != null) {
                            id = ViewIds.cloudErrorLabel;
                            TextView cloudErrorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                            
                            if (cloudErrorLabel != null) {
                                // root is passed twice, filling both rootView and rootContainer.
                                return new TileItemBinding(root, actionButton, contentLayout, root, genericErrorContainer, iconView, titleView, cloudErrorLabel);
                            }
                        }
                    }
                }
            }
        }
        
        // Reached only when some lookup returned null; id still holds that lookup's ID, for
        // example the icon ID if only iconView was missing.
        resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static TileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view; the view is added below only when requested, and parent must be
        // non-null in that case.
        View inflated = inflater.inflate(LayoutIds.layoutId, parent, false);
        
        if (attachToRoot) {
            parent.addView(inflated);
        }
        
        // bind runs after any addView, so if a required child is missing the exception is thrown
        // with the view already attached to the parent.
        return bind(inflated);
    }
    
    /**
     * Returns the same FrameLayout as rootContainer.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
