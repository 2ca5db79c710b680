/*
 * Binds an existing view, whose root is a ConstraintLayout, to an animation view and three text
 * views located by id. bind() checks each child in turn and throws a NullPointerException naming
 * the first absent one. Otherwise it builds an instance through the private constructor, so every
 * field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import gov.fendabex.mobileapp.R;

public final class LottieCardBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final LottieAnimationView animationView;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    /**
     * The parameters list title before subtitle, unlike the field declarations. Each field is
     * assigned by name, so only the call in bind() has to match this order.
     */
    private LottieCardBinding(ConstraintLayout rootLayout, LottieAnimationView animationView, TextView titleText, TextView subtitleText, TextView valueText) {
        this.rootLayout = rootLayout;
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
     * The badge id must resolve to a LottieAnimationView and footer to a TextView. A view of
     * another type under either id fails with ClassCastException rather than the missing-view
     * error. Note that footer supplies valueText, and subtitle_text_9 is the same id
     * ListHeaderBinding2 reads for its subtitle.
     */
    public static LottieCardBinding bind(View view) {
        int id;
        id = R.id.badge;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.badge);
        if (animationView != null) {
            id = R.id.title_text_11;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_11);
            if (titleText != null) {
                id = R.id.subtitle_text_9;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text_9);
                if (subtitleText != null) {
                    id = R.id.footer;
                    TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.footer);
                    if (valueText != null) {
                        return new LottieCardBinding((ConstraintLayout) view, animationView, titleText, subtitleText, valueText);
                    }
                }
            }
        }
        String missingId;
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
