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
import gov.fendabex.mobileapp.R;

public final class TileItemBinding implements ViewBinding {
    
    public final MaterialButton actionButton;
    
    public final TextView cloudErrorLabel;
    
    public final LinearLayout contentLayout;
    
    public final LinearLayout detailsLayout;
    
    public final LinearLayout genericErrorContainer;
    
    public final ImageView iconView;
    
    private final FrameLayout rootView;
    
    public final FrameLayout rootContainer;
    
    public final TextView subtitleView;
    
    public final TextView titleView;
    
    private TileItemBinding(FrameLayout rootView, MaterialButton actionButton, LinearLayout contentLayout, FrameLayout rootContainer, LinearLayout detailsLayout, ImageView iconView, TextView titleView, TextView subtitleView, TextView cloudErrorLabel, LinearLayout genericErrorContainer) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.rootContainer = rootContainer;
        this.detailsLayout = detailsLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.cloudErrorLabel = cloudErrorLabel;
        this.genericErrorContainer = genericErrorContainer;
    }
    
    /**
     * Looks up required children in a fixed order and stops at the first one missing. That view's
     * id is then reported in the exception.
     */
    public static TileItemBinding bind(View rootView) {
        String resourceName;
        int id = R.id.actionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        
        if (actionButton != null) {
            id = R.id.contentLayout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            
            if (contentLayout != null) {
                // rootView must be a FrameLayout or this cast throws. The same view serves as both
                // root and rootContainer.
                FrameLayout root = (FrameLayout) rootView;
                id = R.id.detailsLayout;
                LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                
                if (detailsLayout != null) {
                    id = R.id.iconView;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    
                    if (iconView != null) {
                        id = R.id.titleView;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        
                        if (titleView != null) {
                            id = R.id.subtitleView;
                            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            
                            if (subtitleView != null) {
                                id = R.id.cloudErrorLabel;
                                TextView cloudErrorLabel = (TextView) ViewBindings.findChildViewById(rootView, id);

                                if (cloudErrorLabel != null) {
                                    id = R.id.genericErrorContainer;
                                    LinearLayout genericErrorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

                                    if (genericErrorContainer != null) {
                                        // root is passed twice, once as rootView and once as
                                        // rootContainer.
                                        return new TileItemBinding(root, actionButton, contentLayout, root, detailsLayout, iconView, titleView, subtitleView, cloudErrorLabel, genericErrorContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // id still holds the id of the lookup that returned null, so the message names the missing
        // view.
        resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static TileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing parent lets the inflater build layout params from it, while attaching is done
        // below. parent must be non-null when attachToRoot is true.
        View inflated = inflater.inflate(LayoutIds.layoutId, parent, false);
        
        if (attachToRoot) {
            parent.addView(inflated);
        }
        
        return bind(inflated);
    }
    
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
