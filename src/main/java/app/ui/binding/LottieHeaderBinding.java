/*
 * Binds an existing view, whose root is a ConstraintLayout, to a label, an animation view and
 * three text views located by id. bind() checks the children in a fixed order and either returns a
 * binding with every field non-null or throws a NullPointerException naming the first child it
 * could not find. The constructor is private, so bind() is the only entry point.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import gov.fendabex.mobileapp.R;

public final class LottieHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final LottieAnimationView animationView;

    public final TextView labelText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * labelText comes before animationView in the parameters, which matches the order bind() looks
     * them up, not the field declaration order.
     */
    private LottieHeaderBinding(ConstraintLayout rootLayout, TextView labelText, LottieAnimationView animationView, TextView titleText, TextView subtitleText, TextView valueText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.animationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * label_text_4 is checked first, so a layout without it fails naming that id before any other
     * lookup. title_text_12 supplies titleText, while title_text_11, the id LottieCardBinding uses
     * for its title, supplies subtitleText here. For example, a layout holding everything except
     * footer passes four checks and then throws naming footer.
     */
    public static LottieHeaderBinding bind(View view) {
        int id;
        id = R.id.label_text_4;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.label_text_4);
        if (labelText != null) {
            id = R.id.badge;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.badge);
            if (animationView != null) {
                id = R.id.title_text_12;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_12);
                if (titleText != null) {
                    id = R.id.title_text_11;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_11);
                    if (subtitleText != null) {
                        id = R.id.footer;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.footer);
                        if (valueText != null) {
                            return new LottieHeaderBinding((ConstraintLayout) view, labelText, animationView, titleText, subtitleText, valueText);
                        }
                    }
                }
            }
        }
        String missingId;
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
