/*
 * View binding for the header item layout, a ConstraintLayout holding a button, two dividers, a
 * guideline and three text views. bind looks up the children in a fixed order and builds the
 * binding only when all seven are found. The root ConstraintLayout is reused as contentLayout.
 * inflate inflates without attaching, adds the view to parent when asked, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;
import gov.fendabex.mobileapp.R;

public final class HeaderItemBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout root;

    public final ImageButton button;

    public final View firstDivider;

    public final View secondDivider;

    public final Guideline guideline;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView titleText;

    public final MaterialTextView subtitleText;

    public final TextView valueText;

    private HeaderItemBinding(ConstraintLayout root, ImageButton button, View firstDivider, View secondDivider, Guideline guideline, ConstraintLayout contentLayout, MaterialTextView titleText, MaterialTextView subtitleText, TextView valueText) {
        this.root = root;
        this.button = button;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.guideline = guideline;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public static HeaderItemBinding bind(View view) {
        // id always holds the id of the current ViewBindings.findChildViewById call, so the exception names the first
        // view that came back null; later calls are skipped.
        int id = R.id.button_2;
        // ViewBindings.findChildViewById searches the children of view, not view itself, so the
        // root's own id never matches.
        ImageButton button = (ImageButton)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.button_2);
        if (button != null) {
            id = R.id.first_divider;
            View firstDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.first_divider);
            if (firstDivider != null) {
                id = R.id.second_divider;
                View secondDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.second_divider);
                if (secondDivider != null) {
                    id = R.id.text_top_guide;
                    Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_top_guide);
                    if (guideline != null) {
                        // The root is cast only after the first four lookups succeed. A root of
                        // another type therefore throws ClassCastException only when those views
                        // exist; otherwise the missing-view exception is thrown first.
                        ConstraintLayout rootLayout = (ConstraintLayout)view;
                        id = R.id.title_text_8;
                        MaterialTextView titleText = (MaterialTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title_text_8);
                        if (titleText != null) {
                            id = R.id.subtitle_text_8;
                            MaterialTextView subtitleText = (MaterialTextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.subtitle_text_8);
                            if (subtitleText != null) {
                                id = R.id.label_text;
                                TextView valueText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.label_text);
                                if (valueText != null) {
                                    // rootLayout fills both the root and contentLayout slots, so
                                    // getRoot() and contentLayout return the same instance.
                                    return new HeaderItemBinding(rootLayout, button, firstDivider, secondDivider, guideline, rootLayout, titleText, subtitleText, valueText);
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached only after a null lookup, and id still holds the failed view's id. For
        // example, if subtitleText is null, id is R.id.subtitle_text_8 and the message names that
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because attach is false, inflate returns the ConstraintLayout itself for bind. parent
        // must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.header_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
