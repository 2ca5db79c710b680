/*
 * Builds a 200 dp wide dropdown with rounded corners for a selected visit. It has three rows, pin
 * or unpin, edit year and delete, separated by 1 dp dividers. SelectedVisitDropdownMenu computes
 * dirty bits for its five parameters and fills omitted callbacks with remembered no-op lambdas. It
 * passes each row's callback bits to VisitDropdownMenuItem by shifting its own dirty value.
 * VisitDropdownMenuItem lays out one Row wrapped by SelectedVisitCalls.clickable, holding a label,
 * a weighted spacer and a 22 dp icon in one colour. Both functions register restart lambdas that
 * call them again with their resolved arguments and bit 0 of changed set.
 */
package visits;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import compose.bridge.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.mapoverlay.IconResIds;

import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;

public abstract class SelectedVisitDropdownMenuKt {
    /**
     * Fixed width given to the menu Column; both dividers fill this width.
     */
    private static final float dropdownWidth = JavaCompose.dp(200);

    /**
     * Slots in dirty are modifier bits 1-2, isPinned 4-5, onPinClick 7-8, onEditYearClick 10-11
     * and onDeleteClick 13-14. Defaults bits 0 through 4 mark the same parameters as omitted, in
     * that order.
     */
    public static final void SelectedVisitDropdownMenu(Modifier modifier, boolean isPinned, Function0 onPinClick, Function0 onEditYearClick, Function0 onDeleteClick, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(-1073478878);
        int modifierDefaulted = defaults & 1;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int pinnedDefaulted = defaults & 2;
        if (pinnedDefaulted != 0) {
            // Every slot follows the same rule. An omitted parameter sets both bits, and a state
            // already in changed is kept. Otherwise the higher bit means changed and the lower bit
            // unchanged: isPinned flipping from false to true gives 32, and staying the same gives
            // 16.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(isPinned) ? 32 : 16;
        }
        int onPinDefaulted = defaults & 4;
        if (onPinDefaulted != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // Callbacks go through changedInstance, so a new lambda instance counts as changed
            // even if it behaves the same.
            dirty |= restartComposer.changedInstance(onPinClick) ? 256 : 128;
        }
        int onEditYearDefaulted = defaults & 8;
        if (onEditYearDefaulted != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onEditYearClick) ? 2048 : 1024;
        }
        int onDeleteDefaulted = defaults & 0x10;
        if (onDeleteDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(onDeleteClick) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 plus the lower bit of each slot, and 9362 (0x2492) is every lower bit
        // with bit 0 clear. For example, five unchanged parameters give 2+16+128+1024+8192 = 9362,
        // so shouldExecute may skip. Any changed slot or a set bit 0 makes the test true. Omitted
        // slots set both bits, so they count as unchanged here.
        if (restartComposer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier = Modifier.Companion;
            }
            if (pinnedDefaulted != 0) {
                // An omitted isPinned gives the Pin to front row.
                isPinned = false;
            }
            if (onPinDefaulted != 0) {
                // A fallback lambda is created only when rememberedValue() returns the Composer.Companion.getEmpty() sentinel.
                // Otherwise the returned object is cast and used.
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> SelectedVisitDropdownMenu$lambda$1$0();
                    restartComposer.updateRememberedValue(remembered);
                }
                onPinClick = (Function0) remembered;
            }
            if (onEditYearDefaulted != 0) {
                // Each omitted callback reads and fills its own remembered value, in a fixed
                // order: pin, edit year, delete.
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> SelectedVisitDropdownMenu$lambda$3$0();
                    restartComposer.updateRememberedValue(remembered);
                }
                onEditYearClick = (Function0) remembered;
            }
            if (onDeleteDefaulted != 0) {
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> SelectedVisitDropdownMenu$lambda$5$0();
                    restartComposer.updateRememberedValue(remembered);
                }
                onDeleteClick = (Function0) remembered;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1073478878, dirty, -1, "gov.fendabex.mobileapp.visits.presentation.components.selected.SelectedVisitDropdownMenu (SelectedVisitDropdownMenu.kt:38)");
            }
            // The chain applies the width first, then a background of the surface colour copied
            // with 0.9f, drawn in a 12 dp rounded-corner shape.
            Modifier columnModifier = JavaCompose.background(JavaCompose.width(modifier, dropdownWidth), JavaCompose.copyColor(JavaCompose.surface(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable)), 0.9f), JavaCompose.roundedCornerShape(JavaCompose.dp(12)));
            // Top arrangement stacks the rows and dividers in the order they are called below.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer nodeUpdater = JavaCompose.updater(restartComposer);
            JavaCompose.updaterSet(nodeUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            JavaCompose.updaterSet(nodeUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(nodeUpdater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(nodeUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(nodeUpdater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // isPinned true gives Unpin from front with unpinIcon; false gives Pin to front with
            // pinIcon.
            String pinButtonText = isPinned ? "Unpin from front" : "Pin to front";
            // dirty << 6 & 0xe000 moves the onPinClick slot (bits 7-9) to bits 13-15, which is the
            // item's onClick slot. defaults 3 leaves the modifier and colour to the item. The text
            // slot is left clear, so the item checks the label itself, since the label varies with
            // isPinned.
            VisitDropdownMenuItem(null, 0L, pinButtonText, isPinned ? IconResIds.unpinIcon : IconResIds.pinIcon, onPinClick, restartComposer, dirty << 6 & 0xe000, 3);
            Modifier.Companion companionModifier = Modifier.Companion;
            Modifier dividerWidthModifier = JavaCompose.fillMaxWidth(companionModifier);
            // One height shared by both divider spacers.
            float dividerHeight = 1;
            Modifier dividerModifier = JavaCompose.height(dividerWidthModifier, JavaCompose.dp(dividerHeight));
            long colorBlack = ColorKt.Color(0xFF000000L);
            // A 1 dp full-width spacer, filled with the black colour copied with 0.1f, acts as the
            // divider between rows.
            SpacerKt.Spacer(JavaCompose.background(dividerModifier, JavaCompose.copyColor(colorBlack, 0.1f)), restartComposer, 6);
            // dirty << 3 & 0xe000 moves the onEditYearClick slot (bits 10-12) to bits 13-15. 0x180
            // presets the text slot, so the constant label is never passed to changed().
            VisitDropdownMenuItem(null, 0L, "Edit year", IconResIds.editIcon, onEditYearClick, restartComposer, dirty << 3 & 0xe000 | 0x180, 3);
            SpacerKt.Spacer(JavaCompose.background(JavaCompose.height(JavaCompose.fillMaxWidth(companionModifier), JavaCompose.dp(dividerHeight)), JavaCompose.copyColor(colorBlack, 0.1f)), restartComposer, 6);
            // Delete is shown in red.
            VisitDropdownMenuItem(null, ColorKt.Color(4294901760L), "Delete", IconResIds.deleteIcon, onDeleteClick, restartComposer, dirty & 0xe000 | 0x1b0, 1);
            // Closes the Column; the three rows and two dividers above are its children.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The lambda captures the resolved values, including any remembered no-op callbacks,
            // so a restart reuses them.
            Modifier finalModifier = modifier;
            boolean finalPinned = isPinned;
            Function0 finalOnPinClick = onPinClick;
            Function0 finalOnEditYearClick = onEditYearClick;
            Function0 finalOnDeleteClick = onDeleteClick;
            scope.updateScope((scopeComposer, scopeChanged) -> SelectedVisitDropdownMenu$lambda$6(finalModifier, finalPinned, finalOnPinClick, finalOnEditYearClick, finalOnDeleteClick, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    /**
     * No-op used when onPinClick is omitted; the two functions below play the same role for
     * onEditYearClick and onDeleteClick.
     */
    private static final Unit SelectedVisitDropdownMenu$lambda$1$0() {
        return Unit.INSTANCE;
    }

    private static final Unit SelectedVisitDropdownMenu$lambda$3$0() {
        return Unit.INSTANCE;
    }

    private static final Unit SelectedVisitDropdownMenu$lambda$5$0() {
        return Unit.INSTANCE;
    }

    /**
     * Sets bit 0 of changed through updateChangedFlags and passes defaults unchanged, so omitted
     * parameters are resolved again on the rerun.
     */
    private static final Unit SelectedVisitDropdownMenu$lambda$6(Modifier modifier, boolean isPinned, Function0 onPinClick, Function0 onEditYearClick, Function0 onDeleteClick, int changed, int defaults, Composer composer, int scopeChanged) {
        SelectedVisitDropdownMenu(modifier, isPinned, onPinClick, onEditYearClick, onDeleteClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Slots in dirty are modifier bits 1-2, color 4-5, text 7-8, iconRes 10-11 and onClick 13-14.
     * Only defaults bits 0, 1 and 4 are acted on, for modifier, color and onClick, so text and
     * iconRes are always taken as given.
     */
    private static final void VisitDropdownMenuItem(Modifier modifier, long color, String text, int iconRes, Function0 onClick, Composer composer, final int changed, final int defaults) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(-1853847527);
        int modifierDefaulted = defaults & 1;
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // An omitted colour is never passed to changed() and is marked 16 (unchanged), so it
            // cannot block a skip by itself.
            dirty |= (defaults & 2) == 0 && restartComposer.changed(color) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(text) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(iconRes) ? 2048 : 1024;
        }
        int onClickDefaulted = defaults & 0x10;
        if (onClickDefaulted != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 16384 : 8192;
        }
        if (restartComposer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // startDefaults and endDefaults bracket default resolution, which the first branch
            // below bypasses on restarts.
            restartComposer.startDefaults();
            // With bit 0 of changed set and getDefaultsInvalid() false, defaults are not resolved again, so the
            // color captured on the previous pass stays.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    // Clears the colour slot in the skip path too, so dirty matches the pass that
                    // resolved the default.
                    dirty &= ~0x70;
                }
            } else {
                if (modifierDefaulted != 0) {
                    modifier = Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    // The default color is read from the colour scheme (onSurface) on every pass that resolves defaults.
                    color = JavaCompose.onSurface(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable));
                    // The resolved colour did not come from the caller, so its slot bits are
                    // dropped from dirty.
                    dirty &= ~0x70;
                }
                if (onClickDefaulted != 0) {
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> VisitDropdownMenuItem$lambda$9$0();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    onClick = (Function0) remembered;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1853847527, dirty, -1, "gov.fendabex.mobileapp.visits.presentation.components.selected.VisitDropdownMenuItem (SelectedVisitDropdownMenu.kt:88)");
            }
            // onClick goes to SelectedVisitCalls.clickable first, and padding of the default
            // spacing on both axes is chained after it.
            Modifier rowModifier = JavaCompose.padding(SelectedVisitCalls.clickable(modifier, onClick), AppSpacing.INSTANCE.getDefaultSpacing(), AppSpacing.INSTANCE.getDefaultSpacing());
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The Row is arranged from the start edge, with its children centred vertically.
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, rowModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer nodeUpdater = JavaCompose.updater(restartComposer);
            JavaCompose.updaterSet(nodeUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            JavaCompose.updaterSet(nodeUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(nodeUpdater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(nodeUpdater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(nodeUpdater, materializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            TextStyle textStyleLabelLarge = AppTextStyles.INSTANCE.getLabelLarge();
            // dirty >> 6 moves the iconRes slot (bits 10-12) to bits 4-6 for the vectorResource
            // call below.
            int shiftedDirty = dirty >> 6;
            // The label uses the labelLarge style and the same colour that the icon receives.
            JavaCompose.text(text, null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyleLabelLarge, 114682, restartComposer, 0, 0);
            Modifier.Companion companionModifier = Modifier.Companion;
            // A spacer with weight 1 takes the leftover row width, pushing the icon to the end
            // edge.
            SpacerKt.Spacer(JavaCompose.weight(rowScope, companionModifier, 1.0f), restartComposer, 0);
            Modifier iconModifier = JavaCompose.size(companionModifier, JavaCompose.dp(22), JavaCompose.dp(22));
            // The icon is built from the vector resource iconRes and drawn at 22 by 22 dp, with
            // the same color as the label.
            JavaCompose.icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, iconRes, restartComposer, shiftedDirty & 0x70 | 6), null, iconModifier, color, restartComposer, 0);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captures the resolved modifier, colour and onClick; text and iconRes are captured
            // directly, since they are never defaulted.
            Modifier finalModifier = modifier;
            long finalColor = color;
            Function0 finalOnClick = onClick;
            scope.updateScope((scopeComposer, scopeChanged) -> VisitDropdownMenuItem$lambda$12(finalModifier, finalColor, text, iconRes, finalOnClick, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    /**
     * No-op used when onClick is omitted.
     */
    private static final Unit VisitDropdownMenuItem$lambda$9$0() {
        return Unit.INSTANCE;
    }

    /**
     * Reruns the item with bit 0 of changed set, which lets the startDefaults block skip default
     * resolution unless getDefaultsInvalid() is true.
     */
    private static final Unit VisitDropdownMenuItem$lambda$12(Modifier modifier, long color, String text, int iconRes, Function0 onClick, int changed, int defaults, Composer composer, int scopeChanged) {
        VisitDropdownMenuItem(modifier, color, text, iconRes, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
