/*
 * Gathers static Java forwarders for the nearby-parks Compose screen: each takes the Composer and
 * the changed and defaults masks from its caller and hands them on, with fixed values for the
 * other parameters. Java can call members Kotlin keeps internal or @PublishedApi and can pass a
 * Composer directly. Lambdas arrive as Object and are cast to raw Function types, so a lambda of
 * the wrong kind fails with ClassCastException at the cast.
 */
package app.nearby;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.snapping.LazyListSnapLayoutInfoProviderKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import compose.bridge.JavaCompose;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import app.home3.Nearby;
import app.resources2.Result;
import app.ui.compose.StateContainerKt;
import com.bumptech.glide.integration.compose.GlideImageKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The Compose calls NearbyParksKt (decompiled at the Composer level, in Kotlin) makes that Kotlin
 * cannot make from a plain function: @Composable functions called with an explicit Composer, and
 * the runtime's @PublishedApi-internal helpers. Each forwards to the real function as the
 * decompiled call gives it.
 */
final class NearbyParksCalls {
    /**
     * Only static forwarders live here, so no instance is ever created.
     */
    private NearbyParksCalls() {
    }

    /** ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0). */
    static long currentCompositeKeyHash(Composer composer) {
        // Returns a long, while updateNode takes the hash as an int, so callers narrow it between
        // the two.
        return ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0);
    }

    /** ComposablesKt.invalidApplier(). */
    static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }

    /** RecomposeScopeImplKt.updateChangedFlags(flags). */
    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        // For the standard Alignment constants the library returns a cached policy; any other
        // alignment gets a new one.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** BoxScopeInstance. */
    static BoxScope boxScope() {
        return BoxScopeInstance.INSTANCE;
    }

    /** ComposedModifierKt.materializeModifier(composer, modifier). */
    static Modifier materializeModifier(Composer composer, Modifier modifier) {
        // Expands composed modifiers against this composer; updateNode needs this result, not the
        // raw modifier.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** ComposeUiNode.Companion.getConstructor(). */
    @SuppressWarnings("unchecked")
    static Function0<Object> nodeConstructor() {
        // The library types the constructor as producing a ComposeUiNode; casting through a
        // wildcard relabels it as Function0<Object>, which erasure lets pass at run time.
        return (Function0<Object>) (Function0<?>) ComposeUiNode.Companion.getConstructor();
    }

    /** The five node updates a Box layout makes after creating or reusing its node, in order. */
    static void updateNode(Composer updater, MeasurePolicy measurePolicy, CompositionLocalMap localMap,
                           int compositeKeyHash, Modifier materializedModifier) {
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        JavaCompose.updaterSet(updater, measurePolicy, node.getSetMeasurePolicy());
        JavaCompose.updaterSet(updater, localMap, node.getSetResolvedCompositionLocals());
        JavaCompose.updaterSet(updater, compositeKeyHash, node.getSetCompositeKeyHash());
        // Reconcile carries no value: the companion's assertion block is run against the node.
        JavaCompose.updaterReconcile(updater, node.getApplyOnDeactivatedNodeAssertion());
        JavaCompose.updaterSet(updater, materializedModifier, node.getSetModifier());
    }

    /** MaterialTheme.colorScheme. */
    static ColorScheme colorScheme(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable);
    }

    /** rememberLazyListState() with both defaults. */
    static LazyListState rememberLazyListState(Composer composer) {
        // The trailing 3 sets bits 0 and 1 of the defaults mask, so both 0 arguments, the first
        // visible index and its scroll offset, are replaced by the library's defaults.
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }

    /** rememberSnapFlingBehavior(state) with the default snap position. */
    static FlingBehavior rememberSnapFlingBehavior(LazyListState state, Composer composer) {
        // The defaults mask 2 sets bit 1, marking the snap position as defaulted, so the null
        // passed for it is not used.
        return LazyListSnapLayoutInfoProviderKt.rememberSnapFlingBehavior(state, null, composer, 0, 2);
    }

    /** GlideImage(model, null, modifier, null, contentScale, 0f, colorFilter, …) as the decompiled call gives it. */
    static void glideImage(Object model, Modifier modifier, ContentScale contentScale, ColorFilter colorFilter,
                           Composer composer, int changed, int changed1, int defaults) {
        // The fixed nulls and the 0f alpha take effect only where the caller's defaults mask
        // leaves their bits clear; set bits make the library substitute its own defaults.
        GlideImageKt.GlideImage(model, null, modifier, null, contentScale, 0.0F, colorFilter, null, null, null, null,
                composer, changed, changed1, defaults);
    }

    /** LazyRow(modifier, state, contentPadding, false, null, null, flingBehavior, false, null, content). */
    @SuppressWarnings("unchecked")
    static void lazyRow(Modifier modifier, LazyListState state, PaddingValues contentPadding, FlingBehavior flingBehavior,
                        Object content, Composer composer, int changed, int defaults) {
        // The same rule holds for the fixed false and null arguments; content must be a
        // LazyListScope receiver lambda, since the raw Function1 cast checks only the class.
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, null, null, flingBehavior, false, null,
                (Function1) content, composer, changed, defaults);
    }

    /** LazyListScope.items(count, key, itemContent) with the default content type (none). */
    @SuppressWarnings("unchecked")
    static void items(LazyListScope scope, int count, Object key, Object itemContent) {
        // Returning null for every index gives all items the same, absent, content type.
        Function1<Integer, Object> noContentType = index -> null;
        // key maps an index to a key, which LazyList requires to be unique; itemContent takes the
        // item scope, the index, the composer and the changed mask.
        scope.items(count, (Function1) key, noContentType, (Function4) itemContent);
    }

    /** The result box (common.ResultContent): StateContainer(state, Modifier, loading, content). */
    @SuppressWarnings("unchecked")
    static void resultContent(Result state, Object loading, Object content, Composer composer, int changed) {
        // The caller's changed mask is not forwarded: 0 tells the runtime nothing about the
        // arguments, so it compares them itself, and the second 0 leaves none defaulted.
        StateContainerKt.StateContainer(state, Modifier.Companion, (Function2) loading, (Function3) content, composer,
                0, 0);
    }

    /** NearbyParkItem(park, modifier) (NearbyParkItem.kt's drawParkItem). */
    static void nearbyParkItem(Nearby park, Modifier modifier, Composer composer, int changed, int defaults) {
        NearbyParkItemKt.drawParkItem(park, modifier, composer, changed, defaults);
    }
}
