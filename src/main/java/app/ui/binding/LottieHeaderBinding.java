package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The root must be a ConstraintLayout. bind() casts it only once all five children are found.
 */
public final class LottieHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final LottieAnimationView animationView;

    public final TextView labelText;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * labelText comes first here, not animationView as in the field list, and bind() passes
     * arguments in this order.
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
     * The lookup order is fixed, and id tracks the last attempt, so the exception names the first
     * missing view. The id bound here as subtitleText is titleText in LottieCardBinding, which
     * also shares this animationView id.
     */
    public static LottieHeaderBinding bind(View view) {
        int id;
        id = 2131362386;
        TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131362386);
        if (labelText != null) {
            id = 2131362417;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362417);
            if (animationView != null) {
                id = 2131362959;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362959);
                if (titleText != null) {
                    id = 2131362962;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362962);
                    if (subtitleText != null) {
                        id = 2131362983;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, 2131362983);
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
