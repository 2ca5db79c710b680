package app.ui.bottomsheet;

import Xa.e_2;

public abstract class FragmentInjector {

    /**
     * Writes the package-private field that b() returns. There is no null check.
     */
    public static void injectComponent(BaseBottomSheetFragment instance, e_2 component) {
        instance.component = component;
    }
}
