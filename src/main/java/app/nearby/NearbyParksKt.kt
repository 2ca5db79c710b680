package app.nearby

import E.b1_2
import E.e1_2
import E.t1_2
import E.u_2
import E.v_2
import G.Q_2
import G.Z_2
import G.c0_2
import H0.c_2
import H0.o_2
import P0.y0_2
import app.home2.w0_2
import common.ResultContent
import f1.P_2
import f1.i_2
import h1.g_2
import i0.h3_2
import m0.E_2
import m0.G1_2
import m0.O2_2
import m0.d2_2
import m0.m_2
import m0.r_2
import m0.t_2
import app.home3.Nearby
import app.resources2.Result
import compose.bridge.AppColors
import y.j_2

// Height of each nearby park card, also the maximum height of the row.
private val listPadding: Float = E1.h_2.o(153)

public fun NearbyParks(
  state: Result<List<Nearby>>,
  modifier: o_2?,
  composer: r_2,
  changed: Int,
  defaults: Int
) {
  var dirty: Int = changed
  val restartComposer: r_2 = composer.i(220808384)
  // Mask 6 holds the caller's bits for state; when both are clear they are filled here with 4 or
  // 2, depending on restartComposer.Z(state).
  if ((changed and 6) == 0) {
    dirty = (if (restartComposer.Z(state)) 4 else 2) or changed
  }
  val modifierDefaulted: Int = defaults and 2
  var currentModifier: o_2?
  if (modifierDefaulted != 0) {
    // A defaulted modifier is marked with 0x30 and is never passed to Z.
    dirty = dirty or 0x30
    currentModifier = modifier
  } else if ((changed and 0x30) == 0) {
    currentModifier = modifier
    dirty = dirty or (if (restartComposer.Z(modifier)) 32 else 16)
  } else {
    currentModifier = modifier
  }
  // The body is skipped only when dirty and 0x13 equals 18, that is state bits 2, modifier bits 16
  // and bit 0 clear. A 4, a 32 or bit 0 makes it run.
  if (restartComposer.t((dirty and 0x13) != 18, dirty and 1)) {
    if (modifierDefaulted != 0) {
      // This substitution happens only in the run branch, so a skipped call keeps the caller's
      // modifier, which may be null.
      currentModifier = o_2.a_6
    }
    if (t_2.k()) {
      t_2.o(220808384, dirty, -1, "gov.fendabex.mobileapp.global.presentation.compose.nearby.NearbyParks (NearbyParks.kt:45)")
    }
    val boxModifier: o_2 = j_2.d(t1_2.h(currentModifier, 0.0F, 1, null), AppColors.backgroundColor, null, 2, null)
    val alignment: c_2.a_2 = c_2.a
    val measurePolicy: P_2 = E.p_2.i(alignment.o(), false)
    val compositeKeyHash: Int = m_2.b(restartComposer, 0).hashCode()
    val localMap: E_2 = restartComposer.v()
    val materializedModifier: o_2 = H0.j_2.e(restartComposer, boxModifier)
    val nodeFactory: g_2.a_2 = g_2.q0
    val nodeConstructor = nodeFactory.b()
    // Box layout node
    if (restartComposer.o() == null) {
      m_2.d()
    }
    restartComposer.L()
    if (restartComposer.g()) {
      restartComposer.n(nodeConstructor)
    } else {
      restartComposer.w()
    }
    val updater: r_2 = O2_2.c(restartComposer)
    O2_2.i(updater, measurePolicy, nodeFactory.f())
    O2_2.i(updater, localMap, nodeFactory.h())
    O2_2.i(updater, compositeKeyHash, nodeFactory.c())
    O2_2.g(updater, nodeFactory.a())
    O2_2.i(updater, materializedModifier, nodeFactory.g())
    val boxScope: u_2 = v_2.a
    val imageModifier: o_2 = boxScope.b(t1_2.i(t1_2.h(o_2.a_6, 0.0F, 1, null), E1.h_2.o(89)), alignment.b())
    val imageRes: Int = w0_2.b
    val tint: y0_2 = y0_2.a_2.b(y0_2.b, h3_2.a.a(restartComposer, h3_2.b).a(), 0, 2, null)
    val contentScale: i_2 = i_2.a.b()
    C5.e_2.a(imageRes, null, imageModifier, null, contentScale, 0.0F, tint, null, null, null, null, restartComposer, 24624, 0, 1960)
    // The flag shifts dirty bits 0xE up three places into the 0x70 slot of the second argument.
    // For example, state bits 4 become 32.
    ResultContent(
      boxScope,
      state,
      null,
      NearbyParksComposables.loadingContent,
      NearbyParksComposables.listContent,
      restartComposer,
      0x6c06 or ((dirty shl 3) and 0x70),
      2
    )
    restartComposer.z()
    if (t_2.k()) {
      t_2.n()
    }
  } else {
    restartComposer.P()
  }
  // A restart is registered only when p() returns a scope. It captures currentModifier together
  // with the original changed and defaults.
  val restartScope: d2_2? = restartComposer.p()
  if (restartScope != null) {
    val restartModifier: o_2? = currentModifier
    restartScope.a { restartedComposer: r_2, restartChanged: Int ->
      restartNearbyParks(state, restartModifier, changed, defaults, restartedComposer, restartChanged)
    }
  }
}

private fun restartNearbyParks(
  state: Result<List<Nearby>>,
  modifier: o_2?,
  changed: Int,
  defaults: Int,
  composer: r_2,
  restartChanged: Int
) {
  // restartChanged is ignored. The call is rebuilt from the captured changed with bit 0 set before
  // G1_2.a.
  NearbyParks(state, modifier, composer, G1_2.a(changed or 1), defaults)
}

@Suppress("UNCHECKED_CAST")
private fun NearbyParksList(
  modifier: o_2?,
  parks: List<Nearby>,
  composer: r_2,
  changed: Int,
  defaults: Int
) {
  var dirty: Int = changed
  val restartComposer: r_2 = composer.i(-1702934745)
  // Here mask 6 belongs to modifier, the first parameter, and mask 0x30 belongs to parks.
  val modifierDefaulted: Int = defaults and 1
  var currentModifier: o_2?
  if (modifierDefaulted != 0) {
    dirty = changed or 6
    currentModifier = modifier
  } else if ((changed and 6) == 0) {
    currentModifier = modifier
    dirty = (if (restartComposer.Z(modifier)) 4 else 2) or changed
  } else {
    currentModifier = modifier
  }
  if ((changed and 0x30) == 0) {
    // parks is tested with H rather than Z, and only when the caller left 0x30 clear.
    dirty = dirty or (if (restartComposer.H(parks)) 32 else 16)
  }
  // The skip rule matches NearbyParks: 18 means modifier 2 and parks 16, with bit 0 clear.
  if (restartComposer.t((dirty and 0x13) != 18, dirty and 1)) {
    if (modifierDefaulted != 0) {
      currentModifier = o_2.a_6
    }
    if (t_2.k()) {
      t_2.o(-1702934745, dirty, -1, "gov.fendabex.mobileapp.global.presentation.compose.nearby.NearbyParksList (NearbyParks.kt:100)")
    }
    val listState: Z_2 = c0_2.c(0, 0, restartComposer, 0, 3)
    val flingBehavior: A.H_2 = B.f_2.e(listState, null, restartComposer, 0, 2)
    val rowModifier: o_2 = t1_2.k(t1_2.h(currentModifier, 0.0F, 1, null), 0.0F, listPadding, 1, null)
    val contentPadding: e1_2 = b1_2.g(E1.h_2.o(12), 0.0F, 2, null)
    val parksChanged: Boolean = restartComposer.H(parks)
    var rowContent: Any? = restartComposer.F()
    // The row lambda is rebuilt only when H(parks) is true or the slot read by F() equals
    // r_2.a.a(). Otherwise the stored lambda, with the parks it captured earlier, is reused.
    if (parksChanged || rowContent === r_2.a.a()) {
      rowContent = { rowScope: Q_2 -> nearbyParksRow(parks, rowScope) }
      restartComposer.x(rowContent)
    }
    G.e_2.h(rowModifier, listState, contentPadding, false, null, null, flingBehavior, false, null, rowContent as (Q_2) -> Unit, restartComposer, 384, 440)
    if (t_2.k()) {
      t_2.n()
    }
  } else {
    restartComposer.P()
  }
  val restartScope: d2_2? = restartComposer.p()
  if (restartScope != null) {
    val restartModifier: o_2? = currentModifier
    restartScope.a { restartedComposer: r_2, restartChanged: Int ->
      restartNearbyParksList(restartModifier, parks, changed, defaults, restartedComposer, restartChanged)
    }
  }
}

/**
 * Emits parks.size items, so an empty list emits none.
 */
private fun nearbyParksRow(parks: List<Nearby>, rowScope: Q_2) {
  Q_2.c(
    rowScope,
    parks.size,
    { index: Int -> nearbyParkKey(parks, index) },
    null,
    y0.m_2.c(704333563, true, { itemScope: G.f_2, index: Int, itemComposer: r_2, itemChanged: Int ->
      nearbyParkItem(parks, itemScope, index, itemComposer, itemChanged)
    }),
    4,
    null
  )
}

private fun nearbyParkKey(parks: List<Nearby>, index: Int): Any {
  // For example, parkCode "abc" gives "nearby-abc", so two parks with the same parkCode share a
  // key. An index outside 0 until parks.size throws IndexOutOfBoundsException.
  return "nearby-" + parks[index].parkCode
}

private fun nearbyParkItem(parks: List<Nearby>, itemScope: G.f_2, index: Int, composer: r_2, changed: Int) {
  var dirty: Int
  if ((changed and 6) == 0) {
    dirty = (if (composer.Z(itemScope)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.d(index)) 32 else 16)
  }
  // Skips only when dirty and 0x93 equals 146 (0x80 + 0x10 + 0x2). Bit 0x80 is set nowhere in this
  // function, so it can only come from changed.
  if (composer.t((dirty and 0x93) != 146, dirty and 1)) {
    if (t_2.k()) {
      t_2.o(704333563, dirty, -1, "gov.fendabex.mobileapp.global.presentation.compose.nearby.NearbyParksList.<anonymous>.<anonymous>.<anonymous> (NearbyParks.kt:113)")
    }
    // Uses the same listPadding as the row modifier in NearbyParksList.
    val cardModifier: o_2 = b1_2.n(t1_2.i(G.f_2.d(itemScope, o_2.a_6, 0.0F, 1, null), listPadding), E1.h_2.o(4))
    NearbyParkItem(parks[index], cardModifier, composer, 0, 0)
    if (t_2.k()) {
      t_2.n()
    }
  } else {
    composer.P()
  }
}

private fun restartNearbyParksList(
  modifier: o_2?,
  parks: List<Nearby>,
  changed: Int,
  defaults: Int,
  composer: r_2,
  restartChanged: Int
) {
  // As in restartNearbyParks, restartChanged is ignored and bit 0 is set on the captured changed.
  NearbyParksList(modifier, parks, composer, G1_2.a(changed or 1), defaults)
}

@Suppress("UNCHECKED_CAST")
private fun NearbyParksListPlaceholder(
  modifier: o_2?,
  composer: r_2,
  changed: Int,
  defaults: Int
) {
  var dirty: Int = changed
  val restartComposer: r_2 = composer.i(-503142040)
  val modifierDefaulted: Int = defaults and 1
  var currentModifier: o_2?
  if (modifierDefaulted != 0) {
    dirty = changed or 6
    currentModifier = modifier
  } else if ((changed and 6) == 0) {
    currentModifier = modifier
    dirty = (if (restartComposer.Z(modifier)) 4 else 2) or changed
  } else {
    currentModifier = modifier
  }
  // Modifier is the only parameter, so skipping needs just dirty and 3 equal to 2.
  if (restartComposer.t((dirty and 3) != 2, dirty and 1)) {
    if (modifierDefaulted != 0) {
      currentModifier = o_2.a_6
    }
    if (t_2.k()) {
      t_2.o(-503142040, dirty, -1, "gov.fendabex.mobileapp.global.presentation.compose.nearby.NearbyParksListPlaceholder (NearbyParks.kt:126)")
    }
    val listState: Z_2 = c0_2.c(0, 0, restartComposer, 0, 3)
    val flingBehavior: A.H_2 = B.f_2.e(listState, null, restartComposer, 0, 2)
    val rowModifier: o_2 = t1_2.k(t1_2.h(currentModifier, 0.0F, 1, null), 0.0F, listPadding, 1, null)
    val contentPadding: e1_2 = b1_2.g(E1.h_2.o(12), 0.0F, 2, null)
    var rowContent: Any? = restartComposer.F()
    // With no inputs to compare, the placeholder lambda is created once and reused for as long as
    // the slot holds it.
    if (rowContent === r_2.a.a()) {
      rowContent = { rowScope: Q_2 -> nearbyParksPlaceholderRow(rowScope) }
      restartComposer.x(rowContent)
    }
    G.e_2.h(rowModifier, listState, contentPadding, false, null, null, flingBehavior, false, null, rowContent as (Q_2) -> Unit, restartComposer, 805306752, 440)
    if (t_2.k()) {
      t_2.n()
    }
  } else {
    restartComposer.P()
  }
  val restartScope: d2_2? = restartComposer.p()
  if (restartScope != null) {
    val restartModifier: o_2? = currentModifier
    restartScope.a { restartedComposer: r_2, restartChanged: Int ->
      restartNearbyParksListPlaceholder(restartModifier, changed, defaults, restartedComposer, restartChanged)
    }
  }
}

private fun nearbyParksPlaceholderRow(rowScope: Q_2) {
  // Always six placeholder items, with no key function.
  Q_2.c(rowScope, 6, null, null, NearbyParksComposables.placeholderItem, 6, null)
}

private fun restartNearbyParksListPlaceholder(
  modifier: o_2?,
  changed: Int,
  defaults: Int,
  composer: r_2,
  restartChanged: Int
) {
  NearbyParksListPlaceholder(modifier, composer, G1_2.a(changed or 1), defaults)
}

/**
 * Forwards every argument unchanged, including changed and defaults.
 */
public fun renderNearbyParksList(modifier: o_2?, parks: List<Nearby>, composer: r_2, changed: Int, defaults: Int) {
  NearbyParksList(modifier, parks, composer, changed, defaults)
}

public fun renderNearbyParksListPlaceholder(modifier: o_2?, composer: r_2, changed: Int, defaults: Int) {
  NearbyParksListPlaceholder(modifier, composer, changed, defaults)
}

/**
 * Exposes listPadding so that code outside this file can use the same value.
 */
public fun getListPadding(): Float {
  return listPadding
}
