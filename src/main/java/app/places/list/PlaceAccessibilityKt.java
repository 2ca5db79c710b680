/*
 * Renders a place's accessibility details as Compose UI. displayPlaceAccessibility draws a
 * divider, then opens a column node and fills it with a header followed by optional sections, each
 * drawn only when its string is non-blank or its collection is non-empty. The private helpers draw
 * the pieces: headings, body lines, label-value rows through TextDots, and a closing
 * classification sentence. Every composable here sets bit flags comparing its arguments with the
 * previous composition, so it may skip its body when nothing changed. On exit it registers a
 * restart lambda that calls the static scope functions with the same arguments.
 */
package app.places.list;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.component.TextDetailsHeaderKt;
import app.ui.component.TextDotsKt;
import compose.bridge.JavaCompose;
import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;

/**
 * Only a static holder: no member reads or writes instance state.
 */
public abstract class PlaceAccessibilityKt {

    // Restart entry points: re-run a composable with the changed flags forced to recompose.
    private static final Unit classificationScope(String str, Modifier modifier, int i, int i2, Composer composer, int i3) {
        // The int the composer passes as the last argument is ignored. The flags captured from the
        // original call are reused with the lowest bit set, so the re-run cannot be skipped.
        displayClassification(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Registered after a normal run or a skip. It matches placeAccessibilityScope, which is
     * registered only from the early return for a null accessibility.
     */
    private static final Unit placeAccessibilityBlock(Modifier modifier, Place.Accessibility accessibility, int i, int i2, Composer composer, int i3) {
        displayPlaceAccessibility(modifier, accessibility, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    private static final Unit placeAccessibilityScope(Modifier modifier, Place.Accessibility accessibility, int i, int i2, Composer composer, int i3) {
        displayPlaceAccessibility(modifier, accessibility, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Both strings are carried through, so a restart redraws the same label and value together.
     */
    private static final Unit subContentDottedScope(String str, String str2, Modifier modifier, int i, int i2, Composer composer, int i3) {
        displaySubContentDotted(str, str2, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    private static final Unit subContentScope(String str, Modifier modifier, int i, int i2, Composer composer, int i3) {
        displaySubContent(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    private static final Unit subTitleScope(String str, Modifier modifier, int i, int i2, Composer composer, int i3) {
        displaySubTitle(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Public entry point. Bit 1 of i2 marks modifier as omitted by the caller, and i carries the
     * caller's changed flags for both parameters. A null accessibility draws nothing, including
     * the divider.
     */
    public static final void displayPlaceAccessibility(Modifier modifier, final Place.Accessibility accessibility, Composer composer, final int i, final int i2) {
        int updateChangedFlags;
        Modifier companion;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1410405854);
        // When modifier is defaulted, its flag slot (mask 6) is forced to 6, which counts as
        // unchanged in the skip test below.
        int i4 = i2 & 1;
        if (i4 != 0) {
            updateChangedFlags = i | 6;
        } else {
            // If the caller left the slot at zero, the composer decides: 4 means modifier changed,
            // 2 means it is the same as last time.
            updateChangedFlags = (i & 6) == 0 ? i | (composerStartRestartGroup.changed(modifier) ? 4 : 2) : i;
        }
        // The accessibility slot uses mask 48. It is set to 32 when changedInstance reports a
        // different instance and to 16 otherwise.
        if ((i & 48) == 0) {
            updateChangedFlags |= composerStartRestartGroup.changedInstance(accessibility) ? 32 : 16;
        }
        // Masking with 19 keeps the force bit and the unchanged bit of both slots; 18 means both
        // are unchanged and not forced. Example: a defaulted modifier (6) plus an unchanged
        // accessibility (16) gives 22, and 22 & 19 = 18, so the composer may skip. A changed
        // accessibility gives 6 | 32 = 38, and 38 & 19 = 2, so the body runs.
        if (!composerStartRestartGroup.shouldExecute((updateChangedFlags & 19) != 18, updateChangedFlags & 1)) {
            composerStartRestartGroup.skipToGroupEnd();
            // After a skip, the raw argument is kept for the restart lambda because no default was
            // resolved.
            companion = modifier;
        } else {
            // Resolves the default so that the layout and both restart lambdas receive a real
            // Modifier.
            Modifier companion2 = i4 != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1410405854, updateChangedFlags, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceAccessibility (PlaceAccessibility.kt:26)");
            }
            // Even with nothing to draw, the restart group opened above has to be closed, and a
            // restart lambda is still registered so the composable can run again when
            // accessibility arrives.
            if (accessibility == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            // Captures companion2, so a restart of the null case reuses the
                            // resolved default modifier.
                            return PlaceAccessibilityKt.placeAccessibilityScope(companion2, accessibility, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                        }
                    });
                    return;
                }
                return;
            }
            // The divider is emitted before the column node opens. It is therefore a sibling
            // before the column in the caller's layout, not its first child.
            JavaCompose.horizontalDivider(JavaCompose.onSurface(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), composerStartRestartGroup, 0);
            Modifier modifierPaddingDefault = JavaCompose.padding(JavaCompose.padding(companion2, JavaCompose.dp(AppSpacing.INSTANCE.getDefaultSpacing()), JavaCompose.dp(0.0f)), JavaCompose.dp(0.0f), JavaCompose.dp(19));
            // Children are stacked from the top and aligned to the start edge.
            MeasurePolicy measurePolicyColumnLayout = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerStartRestartGroup, 0);
            // The key hash, composition locals and materialized modifier are read before the node
            // starts, then written into it by the updater calls below.
            int iCurrentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierPaddingDefault);
            ComposeUiNode.Companion composeNodeFactory = ComposeUiNode.Companion;
            Function0 constructor = composeNodeFactory.getConstructor();
            // A missing applier is reported through invalidApplier before any node is created or
            // reused.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On first composition a node is created; on recomposition the existing one is reused.
            // The setters below must come after this branch because they act on whichever node is
            // current.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            // Each updaterSet attaches one value to the node. The modifier is applied last, after
            // the deactivated-node reconcile step.
            Composer composerConstructor = JavaCompose.updater(composerStartRestartGroup);
            JavaCompose.updaterSet(composerConstructor, measurePolicyColumnLayout, composeNodeFactory.getSetMeasurePolicy());
            JavaCompose.updaterSet(composerConstructor, currentCompositionLocalMap, composeNodeFactory.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(composerConstructor, iCurrentCompositeKeyHash, composeNodeFactory.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(composerConstructor, composeNodeFactory.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(composerConstructor, modifierMaterialize, composeNodeFactory.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The header is drawn whenever accessibility is non-null, even if every section below
            // turns out to be empty.
            TextDetailsHeaderKt.TextDetailsHeader(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource_063b, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
            String adaInfo = accessibility.getAdaInfo();
            // Each optional section follows one pattern. A null or blank value opens an empty
            // replace group keyed 293317910, and a present value opens a group with its own key
            // that holds a title and body. Both branches reach the endReplaceGroup that follows,
            // and the differing keys let the composer replace content when a value appears or
            // disappears.
            if (adaInfo == null || StringsKt.isBlank(adaInfo)) {
                composerStartRestartGroup.startReplaceGroup(293317910);
            } else {
                composerStartRestartGroup.startReplaceGroup(294882449);
                displaySubTitle(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource_063c, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
                // The getter is read again instead of the checked local. The blank check only
                // holds if the getter returns the same value both times.
                displaySubContent(accessibility.getAdaInfo(), null, composerStartRestartGroup, 0, 2);
            }
            composerStartRestartGroup.endReplaceGroup();
            String wheelChairAccess = accessibility.getWheelChairAccess();
            if (wheelChairAccess == null || StringsKt.isBlank(wheelChairAccess)) {
                composerStartRestartGroup.startReplaceGroup(293317910);
            } else {
                composerStartRestartGroup.startReplaceGroup(295068325);
                displaySubTitle(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource_0674, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
                displaySubContent(accessibility.getWheelChairAccess(), null, composerStartRestartGroup, 0, 2);
            }
            composerStartRestartGroup.endReplaceGroup();
            // A single heading for the RV and trailer details, shown when any of them is present
            String rvInfo = accessibility.getRvInfo();
            // All five nested checks lead to the same key 295467543 and the same heading, so it
            // does not matter which field is found present first. Example: blank rvInfo,
            // rvAllowed, rvMaxLength and trailerAllowed with a present trailerMaxLength reach the
            // innermost else and still show the heading.
            if (rvInfo == null || StringsKt.isBlank(rvInfo)) {
                String rvAllowed = accessibility.getRvAllowed();
                if (rvAllowed == null || StringsKt.isBlank(rvAllowed)) {
                    String rvMaxLength = accessibility.getRvMaxLength();
                    if (rvMaxLength == null || StringsKt.isBlank(rvMaxLength)) {
                        String trailerAllowed = accessibility.getTrailerAllowed();
                        if (trailerAllowed == null || StringsKt.isBlank(trailerAllowed)) {
                            String trailerMaxLength = accessibility.getTrailerMaxLength();
                            if (trailerMaxLength == null || StringsKt.isBlank(trailerMaxLength)) {
                                composerStartRestartGroup.startReplaceGroup(293317910);
                            } else {
                                composerStartRestartGroup.startReplaceGroup(295467543);
                                displaySubTitle(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource_0666, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
                            }
                        } else {
                            composerStartRestartGroup.startReplaceGroup(295467543);
                            displaySubTitle(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource_0666, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
                        }
                    } else {
                        composerStartRestartGroup.startReplaceGroup(295467543);
                        displaySubTitle(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource_0666, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
                    }
                } else {
                    composerStartRestartGroup.startReplaceGroup(295467543);
                    displaySubTitle(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource_0666, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
                }
            } else {
                composerStartRestartGroup.startReplaceGroup(295467543);
                displaySubTitle(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource_0666, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
            }
            composerStartRestartGroup.endReplaceGroup();
            String rvInfo2 = accessibility.getRvInfo();
            if (rvInfo2 == null || StringsKt.isBlank(rvInfo2)) {
                composerStartRestartGroup.startReplaceGroup(293317910);
            } else {
                composerStartRestartGroup.startReplaceGroup(295605183);
                // RV info is free text under the heading. The four fields that follow are
                // label-value rows drawn through displaySubContentDotted.
                displaySubContent(accessibility.getRvInfo(), null, composerStartRestartGroup, 0, 2);
            }
            composerStartRestartGroup.endReplaceGroup();
            String rvAllowed2 = accessibility.getRvAllowed();
            if (rvAllowed2 == null || StringsKt.isBlank(rvAllowed2)) {
                composerStartRestartGroup.startReplaceGroup(293317910);
            } else {
                composerStartRestartGroup.startReplaceGroup(295711358);
                // The final 4 sets the default bit for the third parameter, so the helper replaces
                // the null modifier passed here with Modifier.Companion.
                displaySubContentDotted(StringResources_androidKt.stringResource(R.string.place_accessibility_rv_allowed, composerStartRestartGroup, 6), accessibility.getRvAllowed(), null, composerStartRestartGroup, 0, 4);
            }
            composerStartRestartGroup.endReplaceGroup();
            String rvMaxLength2 = accessibility.getRvMaxLength();
            if (rvMaxLength2 == null || StringsKt.isBlank(rvMaxLength2)) {
                composerStartRestartGroup.startReplaceGroup(293317910);
            } else {
                composerStartRestartGroup.startReplaceGroup(295943641);
                displaySubContentDotted(StringResources_androidKt.stringResource(R.string.place_accessibility_rv_max_length, composerStartRestartGroup, 6), accessibility.getRvMaxLength(), null, composerStartRestartGroup, 0, 4);
            }
            composerStartRestartGroup.endReplaceGroup();
            String trailerAllowed2 = accessibility.getTrailerAllowed();
            if (trailerAllowed2 == null || StringsKt.isBlank(trailerAllowed2)) {
                composerStartRestartGroup.startReplaceGroup(293317910);
            } else {
                composerStartRestartGroup.startReplaceGroup(296183860);
                displaySubContentDotted(StringResources_androidKt.stringResource(R.string.place_accessibility_trailer_allowed, composerStartRestartGroup, 6), accessibility.getTrailerAllowed(), null, composerStartRestartGroup, 0, 4);
            }
            composerStartRestartGroup.endReplaceGroup();
            String trailerMaxLength2 = accessibility.getTrailerMaxLength();
            if (trailerMaxLength2 == null || StringsKt.isBlank(trailerMaxLength2)) {
                composerStartRestartGroup.startReplaceGroup(293317910);
            } else {
                composerStartRestartGroup.startReplaceGroup(296431023);
                displaySubContentDotted(StringResources_androidKt.stringResource(R.string.place_accessibility_trailer_max_length, composerStartRestartGroup, 6), accessibility.getTrailerMaxLength(), null, composerStartRestartGroup, 0, 4);
            }
            composerStartRestartGroup.endReplaceGroup();
            String internetInfo = accessibility.getInternetInfo();
            // The same present-or-blank pattern repeats for internet, cell phone, fire policy and
            // additional info, each with its own title string and group key.
            if (internetInfo == null || StringsKt.isBlank(internetInfo)) {
                composerStartRestartGroup.startReplaceGroup(293317910);
            } else {
                composerStartRestartGroup.startReplaceGroup(296677070);
                displaySubTitle(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource_0653, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
                displaySubContent(accessibility.getInternetInfo(), null, composerStartRestartGroup, 0, 2);
            }
            composerStartRestartGroup.endReplaceGroup();
            String cellPhoneInfo = accessibility.getCellPhoneInfo();
            if (cellPhoneInfo == null || StringsKt.isBlank(cellPhoneInfo)) {
                composerStartRestartGroup.startReplaceGroup(293317910);
            } else {
                composerStartRestartGroup.startReplaceGroup(296863628);
                displaySubTitle(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource_0643, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
                displaySubContent(accessibility.getCellPhoneInfo(), null, composerStartRestartGroup, 0, 2);
            }
            composerStartRestartGroup.endReplaceGroup();
            String fireStovePolicy = accessibility.getFireStovePolicy();
            if (fireStovePolicy == null || StringsKt.isBlank(fireStovePolicy)) {
                composerStartRestartGroup.startReplaceGroup(293317910);
            } else {
                composerStartRestartGroup.startReplaceGroup(297054247);
                displaySubTitle(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource_064a, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
                displaySubContent(accessibility.getFireStovePolicy(), null, composerStartRestartGroup, 0, 2);
            }
            composerStartRestartGroup.endReplaceGroup();
            String additionalInfo = accessibility.getAdditionalInfo();
            if (additionalInfo == null || StringsKt.isBlank(additionalInfo)) {
                composerStartRestartGroup.startReplaceGroup(293317910);
            } else {
                composerStartRestartGroup.startReplaceGroup(297248586);
                displaySubTitle(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource_063d, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
                displaySubContent(accessibility.getAdditionalInfo(), null, composerStartRestartGroup, 0, 2);
            }
            composerStartRestartGroup.endReplaceGroup();
            // Unlike the string sections, only null or empty is tested here. Elements are not
            // checked, so a blank road string still produces an empty body line.
            Collection<String> accessRoads = accessibility.getAccessRoads();
            if (accessRoads != null && !accessRoads.isEmpty()) {
                composerStartRestartGroup.startReplaceGroup(297437345);
                displaySubTitle(StringResources_androidKt.stringResource(R.string.place_accessibility_string_resource, composerStartRestartGroup, 6), null, composerStartRestartGroup, 0, 2);
                // The collection is fetched again and drawn in iteration order, one body line per
                // element, all from the same call site.
                Iterator<String> it = accessibility.getAccessRoads().iterator();
                while (it.hasNext()) {
                    displaySubContent(it.next(), null, composerStartRestartGroup, 0, 2);
                }
            } else {
                composerStartRestartGroup.startReplaceGroup(293317910);
            }
            composerStartRestartGroup.endReplaceGroup();
            String classification = accessibility.getClassification();
            if (classification == null || StringsKt.isBlank(classification)) {
                composerStartRestartGroup.startReplaceGroup(293317910);
            } else {
                composerStartRestartGroup.startReplaceGroup(297634970);
                // Classification, when present, is the last child of the column and is drawn as a
                // sentence rather than as a title and body.
                displayClassification(accessibility.getClassification(), null, composerStartRestartGroup, 0, 2);
            }
            composerStartRestartGroup.endReplaceGroup();
            // Closes the node opened by startReusableNode, so every section above is a child of
            // the column.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            companion = companion2;
        }
        // Reached after both a skip and a full run. The lambda captures the modifier actually
        // used, so a restart passes the same one.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup2 = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup2 != null) {
            final Modifier modifier2 = companion;
            scopeUpdateScopeEndRestartGroup2.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return PlaceAccessibilityKt.placeAccessibilityBlock(modifier2, accessibility, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Prefixes the classification with fixed text: for example, "Primitive" becomes "This
     * campground is a Primitive". A value of 2 in i2 marks modifier as defaulted, which every call
     * in this class relies on by passing null.
     */
    private static final void displayClassification(final String str, Modifier modifier, Composer composer, final int i, final int i2) {
        int i3;
        Composer composerStartRestartGroup = composer.startRestartGroup(1963341680);
        if ((i & 6) == 0) {
            i3 = i | (composerStartRestartGroup.changed(str) ? 4 : 2);
        } else {
            i3 = i;
        }
        // A defaulted modifier gets slot value 48. Since 48 & 19 = 16, it reads as unchanged in
        // the skip test.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        if (!composerStartRestartGroup.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            Modifier modifier2 = (i2 & 2) != 0 ? Modifier.Companion : modifier;
            // The padded modifier is used only for drawing. The restart lambda receives modifier2
            // without padding, so padding is rebuilt rather than stacked on each restart.
            Modifier modifierPadding = JavaCompose.padding(modifier2, JavaCompose.dp(0.0f), JavaCompose.dp(16), JavaCompose.dp(0.0f), JavaCompose.dp(0.0f));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1963341680, i3, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.Classification (PlaceAccessibility.kt:158)");
            }
            String str2 = "This campground is a " + str;
            AppTextStyles appTextStyles = AppTextStyles.INSTANCE;
            // The changed flags are 0 because the text is a new string built on every run, so the
            // caller's flag for str would not describe it.
            JavaCompose.text(str2, modifierPadding, JavaCompose.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, JavaCompose.textAlignStart(), 0L, 0, false, 0, 0, null, appTextStyles.getLabelLarge(), 130040, composerStartRestartGroup, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = modifier2;
        }
        final Modifier modifier3 = modifier;
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return PlaceAccessibilityKt.classificationScope(str, modifier3, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Draws one body line in the onSurfaceVariant color with the large label style. No padding is
     * applied, so the resolved modifier goes straight to text.
     */
    private static final void displaySubContent(final String str, Modifier modifier, Composer composer, final int i, final int i2) {
        int i3;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1536584931);
        if ((i & 6) == 0) {
            i3 = i | (composerStartRestartGroup.changed(str) ? 4 : 2);
        } else {
            i3 = i;
        }
        // Same defaulting rule as the other single-string helpers: value 2 in i2 forces the
        // modifier slot to 48.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        if (!composerStartRestartGroup.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if ((i2 & 2) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1536584931, i3, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.SubContent (PlaceAccessibility.kt:130)");
            }
            AppTextStyles appTextStyles = AppTextStyles.INSTANCE;
            // i3 & 126 forwards both slots, str (mask 14) and modifier (mask 112). Both are passed
            // to text unchanged and in the same positions, so their flags stay accurate.
            JavaCompose.text(str, modifier, JavaCompose.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, JavaCompose.textAlignStart(), 0L, 0, false, 0, 0, null, appTextStyles.getLabelLarge(), 130040, composerStartRestartGroup, i3 & 126, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        final Modifier modifier2 = modifier;
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return PlaceAccessibilityKt.subContentScope(str, modifier2, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Draws a label and a value joined by TextDots, both in the dots text style, with a copy of
     * that style recolored to onSurfaceVariant. With three parameters, modifier moves to the third
     * slot (mask 384), and its default bit in i2 is 4.
     */
    private static final void displaySubContentDotted(final String str, final String str2, Modifier modifier, Composer composer, final int i, final int i2) {
        int i3;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1037120736);
        if ((i & 6) == 0) {
            i3 = (composerStartRestartGroup.changed(str) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changed(str2) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerStartRestartGroup.changed(modifier) ? 256 : 128;
        }
        // 147 keeps the force bit and the unchanged bits of all three slots (2, 16 and 128); 146
        // means all three are unchanged. Example: a defaulted modifier sets 384, and 384 & 147 =
        // 128. With an unchanged label (2) and value (16), the total is 146, so the body may be
        // skipped.
        if (!composerStartRestartGroup.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            Modifier companion2 = (i2 & 4) != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1037120736, i3, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.SubContentDotted (PlaceAccessibility.kt:145)");
            }
            modifier = companion2;
            // (i3 >> 6) & 14 shifts the modifier's slot down to the first-parameter slot, because
            // TextDots takes modifier first. For example, 384 >> 6 = 6 and 6 & 14 = 6. The pairs
            // are new objects on each run, so no flags are forwarded for them.
            TextDotsKt.TextDots(modifier, new Pair(str, TextDotsKt.getDotsTextStyle()), new Pair(str2, TextDotsKt.getDotsTextStyle()), JavaCompose.copyTextStyle(TextDotsKt.getDotsTextStyle(), JavaCompose.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composerStartRestartGroup, (i3 >> 6) & 14, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        final Modifier modifier2 = modifier;
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return PlaceAccessibilityKt.subContentDottedScope(str, str2, modifier2, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Draws a heading in the onSurface color with the alternate large label style. It adds 16 dp
     * and 2 dp as the second and fourth of its four padding values.
     */
    private static final void displaySubTitle(final String str, Modifier modifier, Composer composer, final int i, final int i2) {
        int i3;
        Composer composerStartRestartGroup = composer.startRestartGroup(979947038);
        if ((i & 6) == 0) {
            i3 = i | (composerStartRestartGroup.changed(str) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        if (!composerStartRestartGroup.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            Modifier companion2 = (i2 & 2) != 0 ? Modifier.Companion : modifier;
            Modifier modifierPadding = JavaCompose.padding(companion2, JavaCompose.dp(0.0f), JavaCompose.dp(16), JavaCompose.dp(0.0f), JavaCompose.dp(2));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(979947038, i3, -1, "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.SubTitle (PlaceAccessibility.kt:116)");
            }
            AppTextStyles appTextStyles = AppTextStyles.INSTANCE;
            // Only i3 & 14, the str slot, is forwarded. Text receives the padded modifier, which
            // the caller's modifier flag does not describe.
            JavaCompose.text(str, modifierPadding, JavaCompose.onSurface(MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, JavaCompose.textAlignStart(), 0L, 0, false, 0, 0, null, appTextStyles.getLabelLargeAlt(), 130040, composerStartRestartGroup, i3 & 14, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The unpadded resolved modifier is kept for the restart lambda, so a restart pads it
            // afresh instead of adding a second layer.
            modifier = companion2;
        }
        final Modifier modifier2 = modifier;
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return PlaceAccessibilityKt.subTitleScope(str, modifier2, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }
}
