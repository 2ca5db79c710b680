/*
 * Provides three preview bodies for the search text field. One shows the search icon with default
 * arguments, one shows the field with "Search" as its only given argument, and one shows the field
 * with every argument defaulted. Each body is wrapped once in a static field by
 * composableLambdaInstance under a key that matches its trace event. The wrapper forwards through
 * a public invoke method to a private content method that skips when Compose reports unchanged
 * input. Only the icon preview has an accessor.
 */
package app.search.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchBasicTextFieldPreviews {

    public static final SearchBasicTextFieldPreviews INSTANCE = new SearchBasicTextFieldPreviews();
    private static Function2 basicTextFieldPreview = ComposableLambdaKt.composableLambdaInstance(1457326459, false,
            (Function2) (composer, changed) -> invokeBasicTextFieldPreview((Composer) composer, (Integer) changed));

    private static Function2 blankSearchFieldPreview = ComposableLambdaKt.composableLambdaInstance(-1955199095, false,
            (Function2) (composer, changed) -> invokeBlankSearchFieldPreview((Composer) composer, (Integer) changed));

    private static Function2 searchLabelFieldPreview = ComposableLambdaKt.composableLambdaInstance(-126052554, false,
            (Function2) (composer, changed) -> invokeSearchLabelFieldPreview((Composer) composer, (Integer) changed));

    public static Unit invokeSearchLabelFieldPreview(Composer composer, int changed) {
        return searchLabelFieldPreviewContent(composer, changed);
    }

    public static Unit invokeBasicTextFieldPreview(Composer composer, int changed) {
        return basicTextFieldPreviewContent(composer, changed);
    }

    public static Unit invokeBlankSearchFieldPreview(Composer composer, int changed) {
        return blankSearchFieldPreviewContent(composer, changed);
    }

    private static final Unit basicTextFieldPreviewContent(Composer composer2, int iIntValue) {
        // As in the other bodies, a value of 2 in the low two bits of iIntValue lets the composer
        // skip, and bit 0 is passed on as the second argument.
        if (composer2.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1457326459, iIntValue, -1, "gov.fendabex.mobileapp.search.presentation.component.search.ComposableSingletons$SearchBasicTextFieldKt.lambda$1457326459.<anonymous> (SearchBasicTextField.kt:153)");
            }
            // The trailing 3 is a default mask with bits 0 and 1 set, the same $default convention
            // used by the placeholder composable. It covers the two leading arguments, null and
            // 0L.
            SearchBasicTextFieldKt.SearchIcon(null, 0L, composer2, 0, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit searchLabelFieldPreviewContent(Composer composer2, int iIntValue) {
        if (composer2.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-126052554, iIntValue, -1, "gov.fendabex.mobileapp.search.presentation.component.search.ComposableSingletons$SearchBasicTextFieldKt.lambda$-126052554.<anonymous> (SearchBasicTextField.kt:301)");
            }
            // The mask 65533 has all 16 low bits set except bit 1, so only the second argument,
            // "Search", is taken as given. The changed value 48 is 3 shifted left by 4, which
            // marks that literal's slot as needing no comparison.
            SearchBasicTextFieldKt.SearchBasicTextField(null, "Search", null, null, null, false, false, null, null, null, null, false, null, 0L, 0L, null, composer2, 48, 0, 65533);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit blankSearchFieldPreviewContent(Composer composer2, int iIntValue) {
        if (composer2.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1955199095, iIntValue, -1, "gov.fendabex.mobileapp.search.presentation.component.search.ComposableSingletons$SearchBasicTextFieldKt.lambda$-1955199095.<anonymous> (SearchBasicTextField.kt:293)");
            }
            // The mask 65535 sets all 16 low bits, so every argument takes its default, and the
            // changed value 0 leaves all comparisons to the callee.
            SearchBasicTextFieldKt.SearchBasicTextField(null, null, null, null, null, false, false, null, null, null, null, false, null, 0L, 0L, null, composer2, 0, 0, 65535);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the icon preview lambda. The two text-field lambdas are reachable only through their
     * public invoke methods.
     */
    public final Function2 getBasicTextFieldPreview() {
        return basicTextFieldPreview;
    }

}
