package app.ui.bottomsheet;

import J7.f_2;

import Xa.b_2;
import Xa.e_2;
import Xa.g_2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A BottomSheetDialogFragment whose sheet can be forced into the expanded state.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements g_2 {

    e_2 component;

    /**
     * Acts only when the dialog is a BottomSheetDialog. For any other dialog nothing changes, even
     * if expandToFillScreen is true.
     */
    protected void configureSheet(boolean canDragToCollapse, boolean expandToFillScreen) {
        if (B2() instanceof BottomSheetDialog) {
            BottomSheetDialog sheet = (BottomSheetDialog) B2();

            BottomSheetBehavior behavior = sheet.r();

            behavior.S0(-1, false);

            behavior.J0(canDragToCollapse);
            // 3 is the expanded state
            behavior.W0(3);

            // we force full height here.
            if (expandToFillScreen) {
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT. The frame is changed only if it is
                // found and already has layout params.
                FrameLayout outsideDialogs = (FrameLayout) sheet.findViewById(f_2.f);
                if (outsideDialogs != null && outsideDialogs.getLayoutParams() != null) {
                    ViewGroup.LayoutParams lp = outsideDialogs.getLayoutParams();
                    lp.height = -1;
                    outsideDialogs.setLayoutParams(lp);
                }

                // Both window dimensions become MATCH_PARENT (-1). This step is skipped when the
                // dialog has no window.
                if (sheet.getWindow() != null) {
                    sheet.getWindow().setLayout(-1, -1);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // Ya.a_2.b runs before super.onAttach. Anything it sets on this fragment is in place
        // before the base attach work.
        Ya.a_2.b(this);
        super.onAttach(context);
    }

    @Override
    public b_2 b() {
        // Stays null until FragmentInjector.injectComponent sets it.
        return component;
    }
}
