/*
 * Renders the expanded amenities block for a place: a divider followed by a read-more container
 * whose content is a full-width column of labeled entries. placeAmenitiesExpanded owns one
 * saveable Boolean show-all state and passes it to the column builder amenityItems and to a toggle
 * lambda handed to ReadMoreLayout. amenityItems always draws the first four text entries when they
 * are present. The later text entries and the three list entries are drawn only when show-all is
 * true or the place has at most four amenities. detailsSection, subTitle and subContent are the
 * leaf text pieces, and each re-registers itself for restart with its original arguments.
 */
package app.places.list;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import app.ui.component.ReadMoreLayoutKt;
import app.ui.component.TextDetailsHeaderKt;
import app.ui.component.TextDotsKt;
import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;
import compose.bridge.JavaCompose;
import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Has only static members and is abstract, so it is used through its static functions without
 * creating an instance.
 */
public abstract class PlaceAmenitiesExpandedKt {

    /**
     * Draws one labeled entry: title and text become the two styled pairs given to TextDots. Each
     * of title, text and modifier owns a slot in $dirty: bits 0x6 for title, 0x30 for text and
     * 0x180 for modifier. Within each slot, 4 means changed, 2 means unchanged, and 6 is used when
     * modifier was defaulted. Bit 4 of $$default means no modifier was supplied.
     */
    private static final void detailsSection(String title, String text, Modifier modifier, Composer $composer, int $$changed, int $$default) {
        int $dirty = $$changed;
        Composer $composer2 = $composer.startRestartGroup(-2033765666);
        // A zero slot in $$changed means the caller gave no stability information, so the composer
        // compares title against its stored value itself.
        if (($$changed & 6) == 0) {
            $dirty = ($composer2.changed(title) ? 4 : 2) | $$changed;
        }
        if (($$changed & 0x30) == 0) {
            $dirty |= $composer2.changed(text) ? 32 : 16;
        }
        // Every call site in amenityItems passes null with $$default 4, so this branch is the one
        // normally taken and modifier2 is replaced by Modifier.Companion once execution is
        // decided.
        int modifierDefaulted = $$default & 4;
        Modifier modifier2;
        if (modifierDefaulted != 0) {
            $dirty |= 0x180;
            modifier2 = modifier;
        } else if (($$changed & 0x180) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // The call executes unless every slot reads "unchanged". For example, a call from
        // amenityItems with equal title and text yields $dirty = 2 | 16 | 0x180 = 0x192. Masked
        // with 0x93 this gives 0x92 = 146, so only the forced bit can make it run. A changed title
        // gives 0x194, which masks to 0x90 and runs.
        if ($composer2.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2033765666, $dirty, -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.DetailsSection (PlaceAmenitiesExpanded.kt:162)");
            }
            // Title and text are drawn with one shared style. It is built from
            // AppTextStyles' labelLarge and the color scheme's onSurface, with 16777214 as the
            // defaults mask.
            TextStyle textStyle = JavaCompose.copyTextStyle(AppTextStyles.INSTANCE.getLabelLarge(), JavaCompose.onSurface(MaterialTheme.INSTANCE.getColorScheme($composer2, MaterialTheme.$stable)), 0L, null, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            // The modifier (the caller's, or Modifier.Companion) gets an 8 dp padding before
            // TextDots receives it. The same textStyle object is used for both pairs and as the
            // last argument.
            TextDotsKt.TextDots(JavaCompose.padding(modifier2, JavaCompose.dp(0.0F), JavaCompose.dp(8), JavaCompose.dp(0.0F), JavaCompose.dp(0.0F)), new Pair(title, textStyle), new Pair(text, textStyle), textStyle,
                    $composer2, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this group can be recomposed on its own. The
        // registered lambda replays the original title, text, modifier and flag values, so a
        // restart draws the same entry.
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            Modifier capturedModifier = modifier2;
            // The lambda captures modifier2 as it stood before the call ran. With a defaulted
            // modifier that is still the null the caller passed, and $$default's bit 4 makes the
            // re-run substitute Modifier.Companion again.
            scope.updateScope((composer, changed) -> detailsSectionEntry(title, text, capturedModifier, $$changed, $$default, composer, changed));
        }
    }

    /**
     * Restart entry for detailsSection. The $changed given by the runtime is ignored, and the
     * flags come from the saved $$changed.
     */
    private static final Unit detailsSectionEntry(String $title, String $text, Modifier $modifier, int $$changed, int $$default, Composer $composer, int $changed) {
        // RecomposeScopeImplKt.updateChangedFlags receives $$changed with bit 1 set, so the re-run passes a nonzero second argument
        // to shouldExecute(...). The $$default bits are passed through unchanged.
        detailsSection($title, $text, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /**
     * Public entry point. A null amenities draws nothing. Otherwise it draws a divider, then a
     * ReadMoreLayout whose content is built by amenityItems. Modifier uses $dirty bits 0x6 and
     * amenities uses 0x30, and bit 1 of $$default means no modifier was supplied.
     */
    public static final void placeAmenitiesExpanded(Modifier modifier, Place.AmenitiesExpanded amenities, Composer $composer, int $$changed, int $$default) {
        int $dirty = $$changed;
        Composer $composer2 = $composer.startRestartGroup(-1901818496);
        int modifierDefaulted = $$default & 1;
        Modifier modifier2;
        if (modifierDefaulted != 0) {
            // A defaulted modifier is marked 6, which still reads as "unchanged" under the 0x13
            // mask used below.
            $dirty = $$changed | 6;
            modifier2 = modifier;
        } else if (($$changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $$changed;
        } else {
            modifier2 = modifier;
        }
        if (($$changed & 0x30) == 0) {
            // changedInstance compares amenities by reference, so an equal but newly built object
            // counts as changed and forces this function to run again.
            $dirty |= $composer2.changedInstance(amenities) ? 32 : 16;
        }
        ScopeUpdateScope scope;
        Function2 onUpdate;
        // For example, a defaulted modifier (6) with an unchanged amenities (16) gives 0x16, and
        // 0x16 & 0x13 = 0x12 = 18, so the body is skipped unless forced.
        if ($composer2.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1901818496, $dirty, -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceAmenitiesExpanded (PlaceAmenitiesExpanded.kt:36)");
            }
            // With no amenities the function ends the trace and restart group early and returns.
            // No divider, state or layout is created, but it still registers a restart so a later
            // pass can run it again.
            if (amenities == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                scope = $composer2.endRestartGroup();
                if (scope != null) {
                    Modifier capturedModifier = modifier2;
                    onUpdate = (composer, changed) -> placeAmenitiesExpandedEntry(capturedModifier, amenities, $$changed, $$default, (Composer) composer, (Integer) changed);
                    scope.updateScope(onUpdate);
                    return;
                }
                return;
            }
            // rememberSaveable gets an empty inputs array, so the show-all value is never reset by
            // an input change. It is reset only when this call leaves the composition.
            Object[] inputs = new Object[0];
            Object cachedState = $composer2.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // The show-all state is created only when rememberedValue() returns the empty marker getEmpty(). Later
            // passes reuse the cached factory. The state starts as false, so the block opens
            // collapsed.
            if (cachedState == composerCompanion.getEmpty()) {
                cachedState = (Function0) () -> createShowAllState();
                $composer2.updateRememberedValue(cachedState);
            }
            // rememberSaveable keeps the Boolean across saved-instance restore. The value that
            // comes back is the same MutableState object on every later pass.
            MutableState showAll = (MutableState) RememberSaveableKt.rememberSaveable(inputs, (Function0) cachedState, $composer2, 48);
            // The divider is emitted before the ReadMoreLayout into whatever layout called this
            // function; this function adds no wrapping container around the two.
            JavaCompose.horizontalDivider(JavaCompose.outlineVariant(MaterialTheme.INSTANCE.getColorScheme($composer2, MaterialTheme.$stable)), $composer2, 0);
            // The padding applies to the ReadMoreLayout container. The caller's modifier is not
            // used here; it goes to the inner column instead.
            Modifier contentModifier = JavaCompose.padding(JavaCompose.padding(Modifier.Companion, JavaCompose.dp(AppSpacing.INSTANCE.getDefaultSpacing()), JavaCompose.dp(0.0F)), JavaCompose.dp(0.0F), JavaCompose.dp(19));
            // Reading the state during composition subscribes this scope, so toggling show-all
            // recomposes this function and updates the expanded flag given to ReadMoreLayout.
            boolean isExpanded = isShowAll(showAll);
            // More than four entries mark the block as collapsible. For example, getSize() of 4
            // gives false and getSize() of 5 gives true.
            boolean collapsible = amenities.getSize() > 4;
            Modifier itemsModifier = modifier2;
            // The content lambda shares key -1462468867 with amenityItems' trace event. It
            // captures the caller's modifier, amenities and the show-all state. It is remembered
            // through rememberComposableLambda, so its instance stays stable across passes.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(-1462468867, true,
                    (Function2) (composer, changed) -> amenityItems(itemsModifier, amenities, showAll, (Composer) composer, (Integer) changed), $composer2,
                    54);
            // The toggle is rebuilt when changed(showAll) reports a change or nothing is cached yet.
            // This keeps it bound to the current state object.
            boolean showAllChanged = $composer2.changed(showAll);
            Object onToggle = $composer2.rememberedValue();
            if (showAllChanged || onToggle == composerCompanion.getEmpty()) {
                onToggle = (Function0) () -> toggleShowAll(showAll);
                $composer2.updateRememberedValue(onToggle);
            }
            // ReadMoreLayout receives the content, the current show-all value, whether the list
            // has more than four entries, and the remembered toggle.
            ReadMoreLayoutKt.ReadMoreLayout(contentModifier, (Function2) content, isExpanded, collapsible, (Function0) onToggle, $composer2, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // The normal path registers placeAmenitiesExpandedRetry for restart. It replays the same
        // modifier, amenities and flags.
        scope = $composer2.endRestartGroup();
        if (scope == null) {
            return;
        }
        Modifier capturedModifier = modifier2;
        onUpdate = (composer, changed) -> placeAmenitiesExpandedRetry(capturedModifier, amenities, $$changed, $$default, (Composer) composer, (Integer) changed);
        scope.updateScope(onUpdate);
    }

    /**
     * Restart target used only on the null-amenities path. Its body is identical to
     * placeAmenitiesExpandedRetry.
     */
    private static final Unit placeAmenitiesExpandedEntry(Modifier $modifier, Place.AmenitiesExpanded $amenities, int $$changed, int $$default, Composer $composer, int $changed) {
        placeAmenitiesExpanded($modifier, $amenities, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /**
     * Inverts the stored value, so repeated calls alternate false, true, false. This state change
     * is what drives both recompositions described above.
     */
    private static final Unit toggleShowAll(MutableState $showAll) {
        setShowAll($showAll, !isShowAll($showAll));
        return Unit.INSTANCE;
    }

    /**
     * Restart target for the normal path. It re-enters placeAmenitiesExpanded with the saved flags
     * plus the forced bit.
     */
    private static final Unit placeAmenitiesExpandedRetry(Modifier $modifier, Place.AmenitiesExpanded $amenities, int $$changed, int $$default, Composer $composer, int $changed) {
        placeAmenitiesExpanded($modifier, $amenities, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /**
     * Structural equality means writing the value that is already stored does not invalidate
     * readers.
     */
    private static final MutableState createShowAllState() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    /**
     * Only Boolean values are ever written (FALSE at creation, then setShowAll), so the cast and
     * unboxing hold.
     */
    private static final boolean isShowAll(MutableState $showAll) {
        return (Boolean) $showAll.getValue();
    }

    /**
     * The primitive is boxed to Boolean on setValue, which keeps the invariant isShowAll relies
     * on.
     */
    private static final void setShowAll(MutableState $showAll, boolean value) {
        $showAll.setValue(value);
    }

    /**
     * Body of the ReadMoreLayout content: an inline Column holding a header, a spacer and one
     * group per amenity field in a fixed order. Each text field is skipped when null or empty, and
     * each list field is skipped when null or empty. After the first four text fields, every entry
     * also needs show-all to be true or getSize() to be at most 4.
     */
    private static final Unit amenityItems(Modifier $modifier, Place.AmenitiesExpanded amenities, MutableState $showAll, Composer $composer, int $changed) {
        // The lambda has a single stable slot: 2 means nothing changed, so the whole column is
        // skipped unless forced by bit 1.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1462468867, $changed, -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceAmenitiesExpanded.<anonymous> (PlaceAmenitiesExpanded.kt:49)");
            }
            // The caller's modifier is widened to full width before the column materializes it.
            Modifier columnModifier = JavaCompose.fillMaxWidth($modifier);
            // Children stack from the top and align to the start edge, with no extra spacing
            // between them.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            // The long key from ComposablesKt.getCurrentCompositeKeyHashCode is folded to an int with Long.hashCode.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, columnModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // The column node can only be inserted into a tree that has an applier, so a missing
            // applier is reported before any node is created.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode() here is paired with endNode() after the last entry. Everything drawn in between
            // becomes a child of this column.
            $composer.startReusableNode();
            // The node is created through nodeFactory only when getInserting() is true. Otherwise the
            // existing node is reused via useNode().
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            // The node receives its measure policy, composition locals, key hash and modifier
            // through the updater. The updaterSet steps only write a value when it differs from
            // what the node already holds.
            Composer updater = JavaCompose.updater($composer);
            JavaCompose.updaterSet(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            JavaCompose.updaterSet(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(updater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            // This reconcile step runs on every pass, not only when a value differs.
            JavaCompose.updaterReconcile(updater, nodeCompanion.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(updater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Header text from string resources heads the column, and the 8 dp-padded spacer
            // separates it from the first entry.
            TextDetailsHeaderKt.TextDetailsHeader(StringResources_androidKt.stringResource(R.string.place_amenities_expanded, $composer, 6), null, $composer, 0, 2);
            SpacerKt.Spacer(JavaCompose.padding(Modifier.Companion, JavaCompose.dp(0.0F), JavaCompose.dp(8), JavaCompose.dp(0.0F), JavaCompose.dp(0.0F)), $composer, 6);
            // The first four fields (cell reception, internet, trash and recycling, food lockers)
            // are not gated by show-all, so they stay visible when the block is collapsed.
            CharSequence cellPhoneReception = amenities.getCellPhoneReception();
            if (cellPhoneReception != null && cellPhoneReception.length() != 0) {
                // Each entry branch, taken or not, opens with startReplaceGroup and is closed by the endReplaceGroup() after
                // the if/else. The not-taken branches all share one key, so the pairing must hold
                // for any entry added.
                $composer.startReplaceGroup(-1882621398);
                detailsSection(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_cell_phone_reception, $composer, 6), amenities.getCellPhoneReception(), null, $composer, 0, 4);
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            CharSequence internetConnectivity = amenities.getInternetConnectivity();
            if (internetConnectivity != null && internetConnectivity.length() != 0) {
                $composer.startReplaceGroup(-1882316761);
                detailsSection(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_internet_connectivity, $composer, 6), amenities.getInternetConnectivity(), null, $composer, 0, 4);
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            CharSequence trashRecyclingCollection = amenities.getTrashRecyclingCollection();
            if (trashRecyclingCollection != null && trashRecyclingCollection.length() != 0) {
                $composer.startReplaceGroup(-1882005645);
                detailsSection(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_trash_recycling_collection, $composer, 6), amenities.getTrashRecyclingCollection(), null, $composer, 0, 4);
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            CharSequence foodStorageLockers = amenities.getFoodStorageLockers();
            if (foodStorageLockers != null && foodStorageLockers.length() != 0) {
                $composer.startReplaceGroup(-1881711734);
                detailsSection(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_food_storage_lockers, $composer, 6), amenities.getFoodStorageLockers(), null, $composer, 0, 4);
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            // The remaining entries appear only when the list is expanded or holds at most four items.
            CharSequence campStore = amenities.getCampStore();
            // Gate shared by all later entries. With getSize() 6 and show-all false, the camp
            // store is hidden; once show-all is true it appears. With getSize() 4 it appears in
            // both states, which matches ReadMoreLayout receiving collapsible = false.
            if (campStore != null && campStore.length() != 0 && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.startReplaceGroup(-1881362147);
                detailsSection(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_camp_store, $composer, 6), amenities.getCampStore(), null, $composer, 0, 4);
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            CharSequence iceAvailableForSale = amenities.getIceAvailableForSale();
            if (iceAvailableForSale != null && iceAvailableForSale.length() != 0 && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.startReplaceGroup(-1881020527);
                detailsSection(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_ice_available_for_sale, $composer, 6), amenities.getIceAvailableForSale(), null, $composer, 0, 4);
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            CharSequence firewoodForSale = amenities.getFirewoodForSale();
            if (firewoodForSale != null && firewoodForSale.length() != 0 && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.startReplaceGroup(-1880671312);
                detailsSection(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_firewood_for_sale, $composer, 6), amenities.getFirewoodForSale(), null, $composer, 0, 4);
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            CharSequence staffOrVolunteerHostOnSite = amenities.getStaffOrVolunteerHostOnSite();
            if (staffOrVolunteerHostOnSite != null && staffOrVolunteerHostOnSite.length() != 0
                    && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.startReplaceGroup(-1880310007);
                detailsSection(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_staff_or_volunteer_host_on_site, $composer, 6), amenities.getStaffOrVolunteerHostOnSite(), null, $composer, 0, 4);
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            CharSequence amphitheater = amenities.getAmphitheater();
            if (amphitheater != null && amphitheater.length() != 0 && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.startReplaceGroup(-1879956328);
                detailsSection(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_amphitheater, $composer, 6), amenities.getAmphitheater(), null, $composer, 0, 4);
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            CharSequence laundry = amenities.getLaundry();
            if (laundry != null && laundry.length() != 0 && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.startReplaceGroup(-1879622334);
                detailsSection(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_laundry, $composer, 6), amenities.getLaundry(), null, $composer, 0, 4);
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            CharSequence dumpStation = amenities.getDumpStation();
            if (dumpStation != null && dumpStation.length() != 0 && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.startReplaceGroup(-1879293703);
                detailsSection(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_dump_station, $composer, 6), amenities.getDumpStation(), null, $composer, 0, 4);
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            Collection potableWater = amenities.getPotableWater();
            // A list entry draws a subtitle and then one subContent line per string, in iteration
            // order. An empty collection hides the subtitle as well.
            if (potableWater != null && !potableWater.isEmpty() && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.startReplaceGroup(-1878955214);
                subTitle(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_065c, $composer, 6), null, $composer, 0, 2);
                // The list is fetched a second time through the getter for iteration. Strings are
                // drawn without their own keys, so their position in the list identifies each
                // line.
                Iterator<String> iterator = amenities.getPotableWater().iterator();
                while (iterator.hasNext()) {
                    subContent(iterator.next(), null, $composer, 0, 2);
                }
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            Collection toilets = amenities.getToilets();
            if (toilets != null && !toilets.isEmpty() && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.startReplaceGroup(-1878615299);
                subTitle(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_066f, $composer, 6), null, $composer, 0, 2);
                Iterator<String> iterator = amenities.getToilets().iterator();
                while (iterator.hasNext()) {
                    subContent(iterator.next(), null, $composer, 0, 2);
                }
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            Collection showers = amenities.getShowers();
            if (showers != null && !showers.isEmpty() && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.startReplaceGroup(-1878285955);
                subTitle(StringResources_androidKt.stringResource(R.string.place_amenities_expanded_0667, $composer, 6), null, $composer, 0, 2);
                Iterator<String> iterator = amenities.getShowers().iterator();
                while (iterator.hasNext()) {
                    subContent(iterator.next(), null, $composer, 0, 2);
                }
            } else {
                $composer.startReplaceGroup(-1885088037);
            }
            $composer.endReplaceGroup();
            // Closes the column node opened by startReusableNode, after the last list group.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws one list line in labelLarge with onSurface color and start alignment. Text uses $dirty
     * bits 0x6 and modifier uses 0x30, and bit 2 of $$default means no modifier was supplied.
     */
    private static final void subContent(String text, Modifier modifier, Composer $composer, int $$changed, int $$default) {
        Composer $composer2 = $composer.startRestartGroup(732401723);
        int $dirty;
        if (($$changed & 6) == 0) {
            $dirty = $$changed | ($composer2.changed(text) ? 4 : 2);
        } else {
            $dirty = $$changed;
        }
        int modifierDefaulted = $$default & 2;
        Modifier modifier2;
        if (modifierDefaulted != 0) {
            $dirty |= 0x30;
            modifier2 = modifier;
        } else if (($$changed & 0x30) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // Every call from amenityItems passes null with $$default 2, so an unchanged string gives
        // 2 | 0x30 = 0x32. That masks with 0x13 to 18, and the line is skipped.
        if ($composer2.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            modifier2 = modifierDefaulted != 0 ? Modifier.Companion : modifier2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(732401723, $dirty, -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.SubContent (PlaceAmenitiesExpanded.kt:190)");
            }
            TextStyle textStyle = AppTextStyles.INSTANCE.getLabelLarge();
            // $dirty & 0x7e forwards the change bits of both text (0x6) and modifier (0x30),
            // because both go to JavaCompose.text unchanged.
            JavaCompose.text(text, modifier2, JavaCompose.onSurface(MaterialTheme.INSTANCE.getColorScheme($composer2, MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, JavaCompose.textAlignStart(), 0L,
                    0, false, 0, 0, null, textStyle, 130040, $composer2, $dirty & 0x7e, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            Modifier capturedModifier = modifier2;
            scope.updateScope((composer, changed) -> subContentEntry(text, capturedModifier, $$changed, $$default, composer, changed));
        }
    }

    /**
     * Restart target for subContent. It replays the same string and modifier.
     */
    private static final Unit subContentEntry(String $text, Modifier $modifier, int $$changed, int $$default, Composer $composer, int $changed) {
        subContent($text, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }

    /**
     * Draws a list heading in labelLargeAlt with onSurface color. Its flag layout matches
     * subContent: text in 0x6, modifier in 0x30, and default bit 2.
     */
    private static final void subTitle(String text, Modifier modifier, Composer $composer, int $$changed, int $$default) {
        Composer $composer2 = $composer.startRestartGroup(-375430468);
        int $dirty;
        if (($$changed & 6) == 0) {
            $dirty = $$changed | ($composer2.changed(text) ? 4 : 2);
        } else {
            $dirty = $$changed;
        }
        int modifierDefaulted = $$default & 2;
        Modifier modifier2;
        if (modifierDefaulted != 0) {
            $dirty |= 0x30;
            modifier2 = modifier;
        } else if (($$changed & 0x30) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if ($composer2.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-375430468, $dirty, -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.SubTitle (PlaceAmenitiesExpanded.kt:176)");
            }
            TextStyle textStyle = AppTextStyles.INSTANCE.getLabelLargeAlt();
            long color = JavaCompose.onSurface(MaterialTheme.INSTANCE.getColorScheme($composer2, MaterialTheme.$stable));
            // The 16 dp and 2 dp paddings set this heading apart from the preceding entry and from
            // the lines below it.
            JavaCompose.text(text, JavaCompose.padding(modifier2, JavaCompose.dp(0.0F), JavaCompose.dp(16), JavaCompose.dp(0.0F), JavaCompose.dp(2)), color, null, 0L, null, null, null, 0L,
                    null, JavaCompose.textAlignStart(), 0L, 0, false, 0, 0, null, textStyle, 130040, $composer2, $dirty & 0xe, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope != null) {
            Modifier capturedModifier = modifier2;
            scope.updateScope((composer, changed) -> subTitleEntry(text, capturedModifier, $$changed, $$default, composer, changed));
        }
    }

    /**
     * Restart target for subTitle. The saved heading text and modifier are replayed with the
     * forced bit set.
     */
    private static final Unit subTitleEntry(String $title, Modifier $modifier, int $$changed, int $$default, Composer $composer, int $changed) {
        subTitle($title, $modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1), $$default);
        return Unit.INSTANCE;
    }
}
