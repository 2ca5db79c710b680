/*
 * Base for bottom-sheet dialogs that use dagger-android injection: onAttach injects the fragment,
 * and androidInjector() returns the injector stored in component. Subclasses call configureSheet
 * once the dialog exists to expand the sheet, lock dragging if asked and optionally make it fill
 * the screen.
 */
package app.ui.bottomsheet;

import com.google.android.material.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A BottomSheetDialogFragment whose sheet can be forced into the expanded state.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements HasAndroidInjector {

    /**
     * Package-private so FragmentInjector.injectComponent in this package can assign it; it stays
     * null until then.
     */
    DispatchingAndroidInjector<Object> component;

    /**
     * Does nothing unless getDialog() is a BottomSheetDialog, so a call made before the dialog
     * exists has no effect.
     */
    protected void configureSheet(boolean canDragToCollapse, boolean expandToFillScreen) {
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog sheet = (BottomSheetDialog) getDialog();

            BottomSheetBehavior behavior = sheet.getBehavior();

            // -1 is BottomSheetBehavior's automatic peek height, set without animation.
            behavior.setPeekHeight(-1, false);

            // With false, the user cannot drag the sheet, so it stays in the expanded state set
            // next.
            behavior.setDraggable(canDragToCollapse);
            // 3 is the expanded state
            behavior.setState(3);

            // we force full height here.
            if (expandToFillScreen) {
                // R is the Material library's R, so this finds the library's own sheet container;
                // the result is null-checked before its height is changed.
                FrameLayout outsideDialogs = (FrameLayout) sheet.findViewById(R.id.design_bottom_sheet);
                if (outsideDialogs != null && outsideDialogs.getLayoutParams() != null) {
                    ViewGroup.LayoutParams lp = outsideDialogs.getLayoutParams();
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT; setLayoutParams is called again
                    // so the new height is applied.
                    lp.height = -1;
                    outsideDialogs.setLayoutParams(lp);
                }

                if (sheet.getWindow() != null) {
                    // Sizes the dialog window itself to MATCH_PARENT in both directions, in
                    // addition to the sheet container.
                    sheet.getWindow().setLayout(-1, -1);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // AndroidSupportInjection.inject runs before super.onAttach. Anything it sets on this fragment is in place
        // before the base attach work.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Null if injectComponent has not run.
        return component;
    }
}
