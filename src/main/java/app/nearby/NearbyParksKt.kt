/*
 * Draws the nearby-parks strip. It is a full-width Box with a tinted background image along its
 * bottom edge, plus a slot driven by a Result that shows either
 * NearbyParksComposables.loadingContent or NearbyParksComposables.listContent; the list and
 * placeholder composables here each build a row through NearbyParksCalls.lazyRow. Each composable
 * takes an explicit Composer with changed and defaults bit flags, works out which parameters
 * changed, then either runs its body or skips to the group end. It then registers a restart lambda
 * that calls it again with the captured arguments. The @Composable wrappers at the end supply
 * currentComposer and zero flags, while the render functions forward flags the caller already
 * computed. The 153 dp constant is both the card height and the row's maximum height.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.nearby

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import app.home2.ParkIcons
import app.home3.Nearby
import app.resources2.Result
import compose.bridge.AppColors
import compose.bridge.updater

// Height of each nearby park card, also the maximum height of the row.
private val listPadding = 153.dp

/**
 * state uses the first flag slot (bits 1–2, mask 6) and modifier uses the second (bits 4–5, mask
 * 0x30); bit 2 of defaults means the caller left modifier at its default. Both the run path and
 * the skip path reach endRestartGroup, so the group opened by startRestartGroup is always closed.
 */
public fun NearbyParks(
  state: Result<List<Nearby>>,
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
  defaults: Int
) {
  var dirty: Int = changed
  val restartComposer: Composer = composer.startRestartGroup(220808384)
  // Mask 6 holds the caller's bits for state; when both are clear they are filled here with 4 or
  // 2, depending on restartComposer.changed(state).
  if ((changed and 6) == 0) {
    dirty = (if (restartComposer.changed(state)) 4 else 2) or changed
  }
  val modifierDefaulted: Int = defaults and 2
  var currentModifier: Modifier?
  if (modifierDefaulted != 0) {
    // A defaulted modifier is marked with 0x30 and is never passed to changed.
    dirty = dirty or 0x30
    currentModifier = modifier
  } else if ((changed and 0x30) == 0) {
    currentModifier = modifier
    dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
  } else {
    currentModifier = modifier
  }
  // The body is skipped only when state reported 2, modifier reported 16 and bit 0 is clear: 2 or
  // 16 is 18, 18 and 0x13 is 18, so the test is false. A set bit 0 makes the masked value 19 and
  // forces the body to run.
  if (restartComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
    if (modifierDefaulted != 0) {
      // The default is substituted only on the executing path; on the skip path currentModifier
      // keeps whatever was passed, and that value is what the restart lambda captures.
      currentModifier = Modifier
    }
    if (isTraceInProgress()) {
      traceEventStart(220808384, dirty, -1, "gov.fendabex.mobileapp.global.presentation.compose.nearby.NearbyParks (NearbyParks.kt:45)")
    }
    // currentModifier is non-null here whenever defaults bit 2 is set; without that bit, a null
    // modifier from the caller reaches the !! and throws.
    val boxModifier: Modifier = currentModifier!!.fillMaxWidth().background(AppColors.backgroundColor)
    val alignment = Alignment
    val measurePolicy: MeasurePolicy = NearbyParksCalls.boxMeasurePolicy(alignment.TopStart, false)
    val compositeKeyHash: Int = NearbyParksCalls.currentCompositeKeyHash(restartComposer).hashCode()
    val localMap: CompositionLocalMap = restartComposer.currentCompositionLocalMap
    val materializedModifier: Modifier = NearbyParksCalls.materializeModifier(restartComposer, boxModifier)
        val nodeConstructor = NearbyParksCalls.nodeConstructor()
    // Box layout node
    if (restartComposer.applier == null) {
      NearbyParksCalls.invalidApplier()
    }
    // A new Box node is created only while the composer is inserting; otherwise the existing node
    // in this slot is reused. updateNode then applies the measure policy, locals, key hash and
    // modifier, and endNode below closes the node after both children are emitted.
    restartComposer.startReusableNode()
    if (restartComposer.inserting) {
      restartComposer.createNode(nodeConstructor)
    } else {
      restartComposer.useNode()
    }
    val updater: Composer = updater(restartComposer)
    NearbyParksCalls.updateNode(updater, measurePolicy, localMap, compositeKeyHash, materializedModifier)
    val boxScope: BoxScope = NearbyParksCalls.boxScope()
    // The image is pinned to the bottom of the Box at full width and 89 dp tall; FillBounds
    // stretches it to exactly that area, ignoring its aspect ratio, and the tint recolours it with
    // the surface colour from NearbyParksCalls.colorScheme.
    val imageModifier: Modifier = with(boxScope) { Modifier.fillMaxWidth().height(89.dp).align(alignment.BottomCenter) }
    val imageRes: Int = ParkIcons.nearbyBackground
    val tint: ColorFilter = ColorFilter.tint(NearbyParksCalls.colorScheme(restartComposer).surface)
    val contentScale: ContentScale = ContentScale.FillBounds
    // The image is emitted before resultContent, so anything resultContent draws lies over it in
    // the Box.
    NearbyParksCalls.glideImage(imageRes, imageModifier, contentScale, tint, restartComposer, 24624, 0, 1960)
    // The flags forward state's change bits: dirty shl 3 and 0x70 moves bits 1–3 up to bits 4–6.
    // If state reported unchanged, dirty holds 2, which becomes 16 and gives 0x6c16; if it
    // changed, 4 becomes 32 and gives 0x6c26.
    NearbyParksCalls.resultContent(
      state,
      NearbyParksComposables.loadingContent,
      NearbyParksComposables.listContent,
      restartComposer,
      0x6c06 or ((dirty shl 3) and 0x70)
    )
    restartComposer.endNode()
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  } else {
    // When skipping, nothing is emitted; the composer jumps past the Box and keeps the children
    // from the last run.
    restartComposer.skipToGroupEnd()
  }
  // A restart is registered only when endRestartGroup() returns a scope. It captures currentModifier together
  // with the original changed and defaults.
  val restartScope: ScopeUpdateScope? = restartComposer.endRestartGroup()
  if (restartScope != null) {
    val restartModifier: Modifier? = currentModifier
    restartScope.updateScope { restartedComposer: Composer, restartChanged: Int ->
      restartNearbyParks(state, restartModifier, changed, defaults, restartedComposer, restartChanged)
    }
  }
}

private fun restartNearbyParks(
  state: Result<List<Nearby>>,
  modifier: Modifier?,
  changed: Int,
  defaults: Int,
  composer: Composer,
  restartChanged: Int
) {
  // restartChanged is ignored. The call is rebuilt from the captured changed with bit 0 set before
  // NearbyParksCalls.updateChangedFlags.
  NearbyParks(state, modifier, composer, NearbyParksCalls.updateChangedFlags(changed or 1), defaults)
}

/**
 * modifier uses the first flag slot (bits 1–2) and defaults bit 1; parks uses the second slot
 * (bits 4–5). Because changedInstance compares by reference, a new list with equal contents counts
 * as changed, while a list mutated in place counts as unchanged.
 */
@Suppress("UNCHECKED_CAST")
private fun NearbyParksList(
  modifier: Modifier?,
  parks: List<Nearby>,
  composer: Composer,
  changed: Int,
  defaults: Int
) {
  var dirty: Int = changed
  val restartComposer: Composer = composer.startRestartGroup(-1702934745)
  val modifierDefaulted: Int = defaults and 1
  var currentModifier: Modifier?
  if (modifierDefaulted != 0) {
    dirty = changed or 6
    currentModifier = modifier
  } else if ((changed and 6) == 0) {
    currentModifier = modifier
    dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
  } else {
    currentModifier = modifier
  }
  if ((changed and 0x30) == 0) {
    // parks is tested with changedInstance rather than changed, and only when the caller left 0x30 clear.
    dirty = dirty or (if (restartComposer.changedInstance(parks)) 32 else 16)
  }
  // Skips only when modifier reported 2, parks reported 16 and bit 0 is clear (2 or 16 is 18,
  // which the 0x13 mask leaves at 18); any other combination runs the body.
  if (restartComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
    if (modifierDefaulted != 0) {
      currentModifier = Modifier
    }
    if (isTraceInProgress()) {
      traceEventStart(-1702934745, dirty, -1, "gov.fendabex.mobileapp.global.presentation.compose.nearby.NearbyParksList (NearbyParks.kt:100)")
    }
    val listState: LazyListState = NearbyParksCalls.rememberLazyListState(restartComposer)
    val flingBehavior: FlingBehavior = NearbyParksCalls.rememberSnapFlingBehavior(listState, restartComposer)
    // The row may be shorter than 153 dp but never taller, which matches the fixed card height set
    // in nearbyParkItem.
    val rowModifier: Modifier = currentModifier!!.fillMaxWidth().heightIn(max = listPadding)
    val contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp)
    val parksChanged: Boolean = restartComposer.changedInstance(parks)
    var rowContent: Any? = restartComposer.rememberedValue()
    // The row lambda is rebuilt only when changedInstance(parks) is true or the slot read by rememberedValue() equals
    // Composer.Empty. Otherwise the stored lambda, with the parks it captured earlier, is reused.
    if (parksChanged || rowContent === Composer.Empty) {
      // The lambda captures parks, so the row reads its items from whichever list was current when
      // the lambda was built.
      rowContent = { rowScope: LazyListScope -> nearbyParksRow(parks, rowScope) }
      restartComposer.updateRememberedValue(rowContent)
    }
    NearbyParksCalls.lazyRow(rowModifier, listState, contentPadding, flingBehavior, rowContent, restartComposer, 384, 440)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  } else {
    restartComposer.skipToGroupEnd()
  }
  val restartScope: ScopeUpdateScope? = restartComposer.endRestartGroup()
  if (restartScope != null) {
    val restartModifier: Modifier? = currentModifier
    restartScope.updateScope { restartedComposer: Composer, restartChanged: Int ->
      restartNearbyParksList(restartModifier, parks, changed, defaults, restartedComposer, restartChanged)
    }
  }
}

/**
 * Declares one item per element of parks, so an empty list yields an empty row. Each item gets a
 * key from nearbyParkKey, and its content comes from a tracked composable lambda that reads the
 * park by index.
 */
private fun nearbyParksRow(parks: List<Nearby>, rowScope: LazyListScope) {
  NearbyParksCalls.items(
    rowScope,
    parks.size,
    { index: Int -> nearbyParkKey(parks, index) },
    composableLambdaInstance(704333563, true, { itemScope: LazyItemScope, index: Int, itemComposer: Composer, itemChanged: Int ->
      nearbyParkItem(parks, itemScope, index, itemComposer, itemChanged)
    })
  )
}

/**
 * For example, parkCode "abc" gives the key "nearby-abc". Keys in one lazy list must be unique, so
 * two parks sharing a parkCode produce a duplicate key.
 */
private fun nearbyParkKey(parks: List<Nearby>, index: Int): Any {
  return "nearby-" + parks[index].parkCode
}

/**
 * itemScope uses the first flag slot (bits 1–2) and index the second (bits 4–5); index is compared
 * as an Int, so an item is treated as changed whenever its position changes.
 */
private fun nearbyParkItem(parks: List<Nearby>, itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
  var dirty: Int
  if ((changed and 6) == 0) {
    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changed(index)) 32 else 16)
  }
  // Skips when itemScope reported 2, index reported 16, bit 7 arrives set in changed and bit 0 is
  // clear: 2 + 16 + 128 is 146, which the 0x93 mask keeps. Bit 7 is never set in this function, so
  // it comes only from changed.
  if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
    if (isTraceInProgress()) {
      traceEventStart(704333563, dirty, -1, "gov.fendabex.mobileapp.global.presentation.compose.nearby.NearbyParksList.<anonymous>.<anonymous>.<anonymous> (NearbyParks.kt:113)")
    }
    // Each card is as wide as the row's viewport and exactly 153 dp tall. The padding comes after
    // height, so it insets content within those 153 dp instead of growing the card, and adjacent
    // cards show 8 dp between their content.
    val cardModifier: Modifier = with(itemScope) { Modifier.fillParentMaxWidth() }.height(listPadding).padding(4.dp)
    // index is always in range, because nearbyParksRow declared exactly parks.size items from this
    // same captured list.
    NearbyParksCalls.nearbyParkItem(parks[index], cardModifier, composer, 0, 0)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  } else {
    composer.skipToGroupEnd()
  }
}

/**
 * Calls NearbyParksList again with the captured modifier and parks, adding only bit 0 to the
 * original changed flags; restartChanged is not used.
 */
private fun restartNearbyParksList(
  modifier: Modifier?,
  parks: List<Nearby>,
  changed: Int,
  defaults: Int,
  composer: Composer,
  restartChanged: Int
) {
  NearbyParksList(modifier, parks, composer, NearbyParksCalls.updateChangedFlags(changed or 1), defaults)
}

/**
 * modifier is the only parameter here, so skipping depends on its slot alone: with dirty and 3
 * equal to 2 (unchanged, bit 0 clear) the body is skipped. A defaulted modifier sets 6, which
 * masks to 2 and counts as unchanged.
 */
@Suppress("UNCHECKED_CAST")
private fun NearbyParksListPlaceholder(
  modifier: Modifier?,
  composer: Composer,
  changed: Int,
  defaults: Int
) {
  var dirty: Int = changed
  val restartComposer: Composer = composer.startRestartGroup(-503142040)
  val modifierDefaulted: Int = defaults and 1
  var currentModifier: Modifier?
  if (modifierDefaulted != 0) {
    dirty = changed or 6
    currentModifier = modifier
  } else if ((changed and 6) == 0) {
    currentModifier = modifier
    dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
  } else {
    currentModifier = modifier
  }
  if (restartComposer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
    if (modifierDefaulted != 0) {
      currentModifier = Modifier
    }
    if (isTraceInProgress()) {
      traceEventStart(-503142040, dirty, -1, "gov.fendabex.mobileapp.global.presentation.compose.nearby.NearbyParksListPlaceholder (NearbyParks.kt:126)")
    }
    val listState: LazyListState = NearbyParksCalls.rememberLazyListState(restartComposer)
    val flingBehavior: FlingBehavior = NearbyParksCalls.rememberSnapFlingBehavior(listState, restartComposer)
    val rowModifier: Modifier = currentModifier!!.fillMaxWidth().heightIn(max = listPadding)
    val contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp)
    var rowContent: Any? = restartComposer.rememberedValue()
    // The lambda captures nothing, so it is built once, when the slot is still Composer.Empty, and
    // reused on every later run.
    if (rowContent === Composer.Empty) {
      rowContent = { rowScope: LazyListScope -> nearbyParksPlaceholderRow(rowScope) }
      restartComposer.updateRememberedValue(rowContent)
    }
    NearbyParksCalls.lazyRow(rowModifier, listState, contentPadding, flingBehavior, rowContent, restartComposer, 805306752, 440)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  } else {
    restartComposer.skipToGroupEnd()
  }
  val restartScope: ScopeUpdateScope? = restartComposer.endRestartGroup()
  if (restartScope != null) {
    val restartModifier: Modifier? = currentModifier
    restartScope.updateScope { restartedComposer: Composer, restartChanged: Int ->
      restartNearbyParksListPlaceholder(restartModifier, changed, defaults, restartedComposer, restartChanged)
    }
  }
}

private fun nearbyParksPlaceholderRow(rowScope: LazyListScope) {
  // Always six placeholder items with a null key function, so items are identified by position
  // rather than by content.
  NearbyParksCalls.items(rowScope, 6, null, NearbyParksComposables.placeholderItem)
}

/**
 * Calls NearbyParksListPlaceholder again with the captured modifier, adding bit 0 to the original
 * changed flags; restartChanged is not used.
 */
private fun restartNearbyParksListPlaceholder(
  modifier: Modifier?,
  changed: Int,
  defaults: Int,
  composer: Composer,
  restartChanged: Int
) {
  NearbyParksListPlaceholder(modifier, composer, NearbyParksCalls.updateChangedFlags(changed or 1), defaults)
}

/**
 * Flags are forwarded unchanged, so callers must lay out changed and defaults exactly as
 * NearbyParksList reads them.
 */
public fun renderNearbyParksList(modifier: Modifier?, parks: List<Nearby>, composer: Composer, changed: Int, defaults: Int) {
  NearbyParksList(modifier, parks, composer, changed, defaults)
}

public fun renderNearbyParksListPlaceholder(modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
  NearbyParksListPlaceholder(modifier, composer, changed, defaults)
}

/**
 * Lets other code size its own layout to the same 153 dp used for the cards and the row cap.
 */
public fun getListPadding(): androidx.compose.ui.unit.Dp {
  return listPadding
}

// Source signatures for Kotlin callers (GlobalHomeScreen, NearbyParksComposables).
@Composable
@JvmName("NearbyParksComposable")
fun NearbyParks(modifier: Modifier = Modifier, state: Result<List<Nearby>>) {
  // Zero flags leave every parameter to be compared inside, and zero defaults are correct because
  // the Kotlin default Modifier has already been applied. The JvmName keeps this wrapper's JVM
  // name distinct from the explicit-Composer overload.
  NearbyParks(state, modifier, currentComposer, 0, 0)
}

@Composable
@JvmName("NearbyParksListComposable")
fun NearbyParksList(modifier: Modifier = Modifier, items: List<Nearby>) {
  NearbyParksList(modifier, items, currentComposer, 0, 0)
}

@Composable
@JvmName("NearbyParksListPlaceholderComposable")
fun NearbyParksListPlaceholder(modifier: Modifier = Modifier) {
  NearbyParksListPlaceholder(modifier, currentComposer, 0, 0)
}

@Composable
fun NearbyParkItemPlaceholder(modifier: Modifier = Modifier) {
  NearbyParkPlaceholder.NearbyParkItemPlaceholder(modifier, currentComposer, 0, 0)
}
