/*
 * Renders a place's amenities as a collapsible section. PlaceAmenities draws nothing for a null or
 * empty list. Otherwise it draws a divider and hands ReadMoreLayout four things: a remembered
 * column lambda, a saved expanded flag, a "long list" flag and a toggle that flips the expanded
 * flag. PlaceAmenitiesContent emits a localized header and then either the first three amenities
 * or all of them, and AmenityItem draws each one as a row with a cached vector icon and a centered
 * label. The expanded flag is the only state these share, and both PlaceAmenities and the content
 * lambda read it.
 */
package app.places.list;

import androidx.compose.runtime.saveable.RememberSaveableKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;


import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.amenities2.AmenityIconMapper;
import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;
import app.ui.component.ReadMoreLayoutKt;
import app.ui.component.TextDetailsHeaderKt;
import compose.bridge.JavaCompose;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import gov.fendabex.mobileapp.R;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.material3.MaterialTheme;

import java.util.List;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.ui.text.TextStyle;


import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds the section's composables as static methods; the class has no instance members.
 */
public abstract class PlaceAmenitiesKt {

    /**
     * Draws one amenity as a row with a 22 dp icon and its label. In i, bit 0 forces execution,
     * bits 1–2 carry the amenity's change state and bits 4–5 the modifier's. In i2, the value 2
     * means the caller left the modifier out, so Modifier.Companion is used.
     */
    private static final void AmenityItem(
            final String amenity,
            final Modifier modifier,
            Composer composer,
            int i,
            int i2) {
        int i3;
        Modifier modifier2;
        // Opens the restart group that endRestartGroup below closes; every path through the method
        // reaches that call.
        Composer startRestartGroup = composer.startRestartGroup(-575530531);
        // Bits 1–2 at zero mean the caller does not know whether the amenity changed, so it is
        // compared against the slot table here: 4 records a change and 2 records the same value.
        if ((i & 6) == 0) {
            i3 = i | (startRestartGroup.changed(amenity) ? 4 : 2);
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        // An omitted modifier is marked with 48 so it is never compared; Modifier.Companion is
        // only substituted once the body runs.
        if (i4 != 0) {
            i3 |= 48;
            modifier2 = modifier;
        } else if ((i & 48) == 0) {
            modifier2 = modifier;
            i3 |= startRestartGroup.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // The body may be skipped only when bit 0 is clear and both parameters report "same".
        // Example: same amenity (2) plus same modifier (16) gives i3 = 18, and 18 & 19 == 18, so
        // it skips. A changed amenity gives 4 | 16 = 20, and 20 & 19 = 16, so the body runs.
        if (startRestartGroup.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            if (i4 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -575530531,
                        i3,
                        -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.AmenityItem (PlaceAmenities.kt:80)");
            }

            // The context is read from the composition locals because the icon mapper needs it to
            // turn an amenity into a resource id.
            Context context =
                    startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());

            float f = 16;
            // Pads the caller's modifier, or the default, by f (16 dp) in the second of padding's
            // four positions.
            Modifier modifier3 =
                    JavaCompose.padding(modifier2, JavaCompose.dp(0.0f), JavaCompose.dp(f), JavaCompose.dp(0.0f), JavaCompose.dp(0.0f));

            // The row places its children from the start and centers them vertically. The lines up
            // to endNode create or reuse the layout node and write the policy, locals, key hash
            // and modifier into it.
            MeasurePolicy rowMeasurePolicy =
                    RowKt.rowMeasurePolicy(
                            Arrangement.INSTANCE.getStart(),
                            Alignment.Companion.getCenterVertically(),
                            startRestartGroup,
                            54);

            int reusableHash = Long.hashCode(
                    ComposablesKt.getCurrentCompositeKeyHashCode(
                            startRestartGroup,
                            0));

            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();

            Modifier modifier4 = ComposedModifierKt.materializeModifier(startRestartGroup, modifier3);

            ComposeUiNode.Companion node = ComposeUiNode.Companion;

            Function0 factory = node.getConstructor();

            // A node can only be emitted through an applier; invalidApplier reports the error
            // otherwise.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // On first insertion a new node is built from the constructor factory. On
            // recomposition the existing node is reused, and the updater writes below change only
            // the values that differ.
            startRestartGroup.startReusableNode();

            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(factory);
            } else {
                startRestartGroup.useNode();
            }

            Composer composer3 = JavaCompose.updater(startRestartGroup);

            JavaCompose.updaterSet(
                    composer3,
                    rowMeasurePolicy,
                    node.getSetMeasurePolicy());

            JavaCompose.updaterSet(
                    composer3,
                    localMap,
                    node.getSetResolvedCompositionLocals());

            JavaCompose.updaterSet(
                    composer3,
                    Integer.valueOf(reusableHash),
                    node.getSetCompositeKeyHash());

            JavaCompose.updaterReconcile(
                    composer3,
                    node.getApplyOnDeactivatedNodeAssertion());

            JavaCompose.updaterSet(
                    composer3,
                    modifier4,
                    node.getSetModifier());

            RowScopeInstance row = RowScopeInstance.INSTANCE;

            // The icon id is cached in the slot table keyed on the amenity. It is looked up again
            // whenever the amenity changes, and otherwise reused on later compositions.
            boolean amenityChanged = startRestartGroup.changed(amenity);
            Object cachedIconResource = startRestartGroup.rememberedValue();

            if (amenityChanged || cachedIconResource == Composer.Companion.getEmpty()) {
                cachedIconResource =
                        Integer.valueOf(
                                AmenityIconMapper.INSTANCE.getAmenityIconRes(amenity, context));
                startRestartGroup.updateRememberedValue(cachedIconResource);
            }

            // The slot only ever holds the Integer stored above, so the cast reads back the
            // resource id.
            int iconResId = ((Number) cachedIconResource).intValue();

            ImageVector icon =
                    VectorResources_androidKt.vectorResource(ImageVector.Companion, iconResId, startRestartGroup, 54);

            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // MaterialTheme.$stable is passed as the change flags of getColorScheme; the onSurface
            // color it yields tints the icon and, read again below, colors the label.
            int themeChanged = MaterialTheme.$stable;

            long imageColor =
                    JavaCompose.onSurface(materialTheme.getColorScheme(startRestartGroup, themeChanged));

            Modifier.Companion companion = Modifier.Companion;

            // The icon has no content description, is sized 22 by 22 dp and is tinted with the
            // onSurface color.
            JavaCompose.icon(icon, null, JavaCompose.size(companion, JavaCompose.dp(22), JavaCompose.dp(22)), imageColor, startRestartGroup, 432);

            TextStyle textStyle =
                    AppTextStyles.INSTANCE.getLabelSmall();

            long textColor =
                    JavaCompose.onSurface(materialTheme.getColorScheme(startRestartGroup, themeChanged));

            
            // The label is padded by f in the first and third positions, which spaces it away from
            // the icon.
            Modifier modifier6 =
                    JavaCompose.padding(companion, JavaCompose.dp(f), JavaCompose.dp(0.0f), JavaCompose.dp(f), JavaCompose.dp(0.0f));

            // Forwards the amenity's change bits (i3 & 14) so the text can skip when the amenity
            // is unchanged; 48 marks its modifier as fixed. The label is centered and uses the
            // labelSmall style.
            JavaCompose.text(
                    amenity,
                    modifier6,
                    textColor,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    JavaCompose.textAlignCenter(),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    130040,
                    startRestartGroup,
                    (i3 & 14) | 48,
                    0);

            // Closes the row node; the icon and text emitted since it was opened become its
            // children.
            startRestartGroup.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip, the previous output stays in place and the composer jumps past this
            // group's contents.
            startRestartGroup.skipToGroupEnd();
        }
        // A null result means no restart scope was recorded for this group, so no restart lambda
        // is registered.
        ScopeUpdateScope updateScope = startRestartGroup.endRestartGroup();
        if (updateScope != null) {
            // The lambda captures the modifier after defaulting while i2 goes back unchanged, so a
            // restart applies the same default again.
            final Modifier modifier5 = modifier2;

            updateScope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object given0, Object given1) {
                    return AmenityItemScoped(
                            amenity,
                            modifier5,
                            i,
                            i2,
                            (Composer) given0,
                            ((Number) given1).intValue());
                }
            });
        }
    }

    /**
     * Restart entry for AmenityItem. It calls AmenityItem again with the original arguments and
     * bit 0 set through updateChangedFlags, so the restarted call is not skipped; i3 is not read.
     */
    private static final Unit AmenityItemScoped(
            String amenity,
            Modifier modifier,
            int i,
            int i2,
            Composer composer,
            int i3) {
        AmenityItem(
                amenity,
                modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(i | 1),
                i2);

        return Unit.INSTANCE;
    }

    /**
     * Entry point of the section. The list is compared with changedInstance, that is by identity,
     * so a new list with equal contents still counts as a change and the body runs.
     */
    public static final void PlaceAmenities(
            List amenities,
            Composer composer,
            int i) {
        Function2 object;
        ScopeUpdateScope updateScope;

        Composer startRestartGroup = composer.startRestartGroup(-811629795);

        int i2;
        if ((i & 6) == 0) {
            i2 = i | (startRestartGroup.changedInstance(amenities) ? 4 : 2);
        } else {
            i2 = i;
        }

        // With one tracked parameter the mask is 3. The body skips only when the list reports
        // "same" (2) and bit 0 is clear.
        boolean shouldExecute = startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1);
        // Skip path: the group must still be closed and a restart lambda registered, as on every
        // return from this method.
        if (shouldExecute == false) {
            startRestartGroup.skipToGroupEnd();
            updateScope = startRestartGroup.endRestartGroup();
            if (updateScope == null) {
                return;
            }

            final Function2 block =
                    new Function2() {
                        @Override
                        public final Object invoke(Object given0, Object given1) {
                            return PlaceAmenitiesRetained(
                                    amenities,
                                    i,
                                    (Composer) given0,
                                    ((Number) given1).intValue());
                        }
                    };
            updateScope.updateScope(block);
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -811629795,
                    i2,
                    -1,
                    "gov.fendabex.mobileapp.ui.park.bottomnavigation."
                            + "home.places.ui.component.list.PlaceAmenities (PlaceAmenities.kt:40)");
        }

        // A null or empty list emits nothing. The trace and the restart group are still closed
        // before returning so the groups stay balanced.
        if ((amenities == null) || amenities.isEmpty()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            updateScope = startRestartGroup.endRestartGroup();
            if (updateScope == null) {
                return;
            }

            object =
                    new Function2() {
                        @Override
                        public final Object invoke(Object given0, Object given1) {
                            return PlaceAmenitiesScoped(
                                    amenities,
                                    i,
                                    (Composer) given0,
                                    ((Number) given1).intValue());
                        }
                    };
            updateScope.updateScope(object);
            return;
        }

        // With an empty key array, a change of inputs never resets the saved value.
        Object[] keys = new Object[0];

        Composer.Companion companion = Composer.Companion;
        // The factory lambda is remembered too, so rememberSaveable gets the same instance on
        // later compositions; it is only built while the slot is empty.
        Object cachedValue = startRestartGroup.rememberedValue();
        boolean cacheChanged =
                cachedValue == companion.getEmpty();

        if (cacheChanged) {
            final Function0 factory =
                    new Function0() {
                        @Override
                        public final Object invoke() {
                            return createExpandedState();
                        }
                    };
            startRestartGroup.updateRememberedValue(factory);
            cachedValue = factory;
        }

        // The state starts as false (collapsed) through createExpandedState. Because it is
        // saveable, the flag is kept when saved state is restored.
        MutableState<Boolean> expanded =
                (MutableState<Boolean>)
                        RememberSaveableKt.rememberSaveable(
                                keys,
                                (Function0) cachedValue,
                                startRestartGroup,
                                48);

        JavaCompose.horizontalDivider(
                JavaCompose.outlineVariant(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable)),
                startRestartGroup,
                0);

        // Pads the section with the app's default spacing and 19 dp.
        Modifier modifier =
                JavaCompose.padding(JavaCompose.padding(Modifier.Companion, JavaCompose.dp(AppSpacing.INSTANCE.getDefaultSpacing()), JavaCompose.dp(0.0f)), JavaCompose.dp(0.0f), JavaCompose.dp(19));

        boolean condition =
                PlaceAmenitiesKt.isExpanded(expanded);
        // Four or more amenities is the same threshold at which PlaceAmenitiesContent cuts the
        // list to three; with three or fewer, every item already shows.
        boolean condition2 = amenities.size() >= 4;

        final Function2 content =
                new Function2() {
                    @Override
                    public final Object invoke(Object given0, Object given1) {
                        return PlaceAmenitiesContent(
                                amenities,
                                expanded,
                                (Composer) given0,
                                ((Number) given1).intValue());
                    }
                };

        // Wraps the content under its own key. With tracking enabled, the same lambda object is
        // kept across recompositions and its captured list and state are updated in place.
        ComposableLambda composableContent =
                ComposableLambdaKt.rememberComposableLambda(
                        964807258,
                        true,
                        content,
                        startRestartGroup,
                        54);

        // The toggle is rebuilt only when the state object differs. rememberSaveable returns the
        // same object each time, so a single handler lasts while the section stays composed.
        boolean toggleChanged =
                startRestartGroup.changed(expanded);
        Object toggleCallback = startRestartGroup.rememberedValue();

        if (toggleChanged || (toggleCallback == companion.getEmpty())) {
            final Function0 toggleHandler =
                    new Function0() {
                        @Override
                        public final Object invoke() {
                            return toggleExpanded(expanded);
                        }
                    };
            startRestartGroup.updateRememberedValue(toggleHandler);
            toggleCallback = toggleHandler;
        }

        // Passes the modifier, the column content, the current expanded value, the "four or more"
        // flag and the toggle; 48 and 0 are the change and default masks for this call.
        ReadMoreLayoutKt.ReadMoreLayout(
                modifier,
                (Function2) composableContent,
                condition,
                condition2,
                (Function0) toggleCallback,
                startRestartGroup,
                48,
                0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        updateScope = startRestartGroup.endRestartGroup();
        if (updateScope == null) {
            return;
        }

        // The normal path registers the same restart entry as the skip path.
        final Function2 scopedRetained =
                new Function2() {
                    @Override
                    public final Object invoke(Object given0, Object given1) {
                        return PlaceAmenitiesRetained(
                                amenities,
                                i,
                                (Composer) given0,
                                ((Number) given1).intValue());
                    }
                };

        updateScope.updateScope(scopedRetained);
    }

    /**
     * Restart entry used after the empty-list return. It calls PlaceAmenities again with bit 0
     * forced; i2 is not read.
     */
    private static final Unit PlaceAmenitiesScoped(List amenities, int i, Composer composer, int i2) {
        PlaceAmenities(
                amenities,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(i | 1));

        return Unit.INSTANCE;
    }

    /**
     * Initial value for rememberSaveable: false, with structural equality, so writing an equal
     * value does not invalidate readers.
     */
    private static final MutableState<Boolean> createExpandedState() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Reading the value during composition subscribes the current scope. A toggle therefore
     * recomposes both PlaceAmenities and the content lambda.
     */
    private static final boolean isExpanded(MutableState<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final void setExpanded(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    /**
     * Body of the remembered content lambda: a column holding the header and the visible amenity
     * rows. Its own change mask gives the 3/2 skip test.
     */
    private static final Unit PlaceAmenitiesContent(
            List amenities,
            MutableState<Boolean> expanded,
            Composer composer,
            int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        964807258,
                        i,
                        -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation."
                                + "home.places.ui.component.list.PlaceAmenities.<anonymous> (PlaceAmenities.kt:54)");
            }

            Modifier columnModifier =
                    JavaCompose.animateContentSize(JavaCompose.fillMaxWidth(Modifier.Companion));

            // The column arranges from the top with start alignment; the node setup that follows
            // uses the same sequence as AmenityItem's row.
            MeasurePolicy columnMeasurePolicy =
                    ColumnKt.columnMeasurePolicy(
                            Arrangement.INSTANCE.getTop(),
                            Alignment.Companion.getStart(),
                            composer,
                            0);

            int reusableHash = Long.hashCode(
                    ComposablesKt.getCurrentCompositeKeyHashCode(
                            composer,
                            0));

            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

            Modifier modifier = ComposedModifierKt.materializeModifier(composer, columnModifier);

            ComposeUiNode.Companion node = ComposeUiNode.Companion;

            Function0 factory = node.getConstructor();

            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            Composer composer3 = JavaCompose.updater(composer);

            JavaCompose.updaterSet(
                    composer3,
                    columnMeasurePolicy,
                    node.getSetMeasurePolicy());

            JavaCompose.updaterSet(
                    composer3,
                    localMap,
                    node.getSetResolvedCompositionLocals());

            JavaCompose.updaterSet(
                    composer3,
                    Integer.valueOf(reusableHash),
                    node.getSetCompositeKeyHash());

            JavaCompose.updaterReconcile(
                    composer3,
                    node.getApplyOnDeactivatedNodeAssertion());

            JavaCompose.updaterSet(
                    composer3,
                    modifier,
                    node.getSetModifier());

            ColumnScopeInstance column = ColumnScopeInstance.INSTANCE;

            String title =
                    StringResources_androidKt.stringResource(
                            R.string.placeDetails_amenities,
                            composer,
                            6);

            TextDetailsHeaderKt.TextDetailsHeader(
                    title,
                    null,
                    composer,
                    0,
                    2);

            // Only the first three amenities are shown until the list is expanded.
            boolean showAll =
                    (amenities.size() < 4)
                            || PlaceAmenitiesKt.isExpanded(expanded);

            // Example: with 5 amenities, the collapsed list shows 3 rows and the expanded list
            // shows 5; with 2 amenities, 2 rows show either way.
            int iFinal = showAll
                    ? amenities.size()
                    : 3;

            // The loop gets its own replace group because the number of rows it emits changes
            // between compositions.
            composer.startReplaceGroup(-466331564);

            for (int index = 0; index < iFinal; index++) {
                Modifier item =
                        JavaCompose.fillMaxWidth(Modifier.Companion);

                String amenity =
                        (String) amenities.get(index);

                // The value 48 marks the modifier as fixed, so only the amenity is compared; 0
                // means no parameter is defaulted.
                PlaceAmenitiesKt.AmenityItem(
                        amenity,
                        item,
                        composer,
                        48,
                        0);
            }

            composer.endReplaceGroup();

            // Closes the column node. It has to come after endReplaceGroup so the loop's group
            // closes inside the node.
            composer.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Flips the flag. This is what the remembered handler passed to ReadMoreLayout as its toggle
     * runs.
     */
    private static final Unit toggleExpanded(MutableState<Boolean> state) {
        boolean invertedValue = !PlaceAmenitiesKt.isExpanded(state);
        PlaceAmenitiesKt.setExpanded(state, invertedValue);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the skip and normal paths. It calls PlaceAmenities again with bit 0
     * forced; i2 is not read.
     */
    private static final Unit PlaceAmenitiesRetained(
            List amenities,
            int i,
            Composer composer,
            int i2) {
        PlaceAmenities(
                amenities,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

}
