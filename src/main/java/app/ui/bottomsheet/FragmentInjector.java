package app.ui.bottomsheet;

import dagger.android.DispatchingAndroidInjector;

public abstract class FragmentInjector {

    /**
     * Writes the package-private field that androidInjector() returns. There is no null check.
     */
    public static void injectComponent(BaseBottomSheetFragment instance, DispatchingAndroidInjector component) {
        instance.component = component;
    }
}
