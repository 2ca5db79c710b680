package app.weather.compose

import E.C_2
import E.b1_2
import androidx.compose.foundation.layout.Arrangement as g_2
import E.n1_2
import E.p_2
import androidx.compose.foundation.layout.RowScope as q1_2
import androidx.compose.foundation.layout.RowScopeInstance as r1_2
import E.t1_2
import E.w1_2
import androidx.compose.ui.Alignment as c_2
import H0.j_2
import androidx.compose.ui.Modifier as o_2
import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstraintLayoutScope as l_2
import androidx.constraintlayout.compose.Dimension as s_2
import androidx.constraintlayout.compose.HorizontalAnchorable as u_2
import androidx.constraintlayout.compose.Measurer as w_2
import H1.y_2
import androidx.constraintlayout.compose.VerticalAnchorable as z_2
import P0.z0_2
import kotlin.Unit as H_2
import compose.bridge.AppColors
import compose.bridge.AppSpacing
import compose.bridge.AppTextStyles
import kotlin.jvm.functions.Function0 as a_2
import f1.F_2
import androidx.compose.ui.layout.MeasurePolicy as P_2
import androidx.compose.ui.layout.ContentScale as i_2
import gov.fendabex.mobileapp.common.domain.BackgroundResource
import gov.fendabex.mobileapp.park.data.response.weather.model.Weather
import androidx.compose.material3.MaterialTheme as h3_2
import i0.t6_2
import m0.G1_2
import androidx.compose.runtime.Updater as O2_2
import androidx.compose.runtime.MutableState as a1_2
import m0.m_2
import androidx.compose.runtime.Composer as r_2
import m0.t_2
import m0.y2_2
import androidx.compose.ui.text.TextStyle as A1_2
import resources.Strings
import y.T_2
import y.s0_2

// Section heading followed by one entry per forecast; single-park entries use the compact row layout.
fun WeatherList(modifier: o_2?, weather: List<Weather>, composer: r_2, changed: Int, defaults: Int) {
    var dirty = changed
    val restarted = composer.i(1708723533)
    val modifierDefaulted = defaults and 1
    var resolvedModifier: o_2?
    if (modifierDefaulted != 0) {
        // A defaulted modifier marks bits 1-2 as 6, so the Z comparison at 59 is never made for
        // it.
        dirty = changed or 6
        resolvedModifier = modifier
    } else if ((changed and 6) == 0) {
        resolvedModifier = modifier
        // Bits 1-2 carry the modifier state: 4 when Z(modifier) is true, otherwise 2. They are
        // only filled in when the caller left them at 0.
        dirty = (if (restarted.Z(modifier)) 4 else 2) or changed
    } else {
        resolvedModifier = modifier
    }
    if ((changed and 0x30) == 0) {
        // Bits 4-5 (0x30) carry the weather state: 32 when H(weather) is true, otherwise 16.
        dirty = dirty or (if (restarted.H(weather)) 32 else 16)
    }
    // 0x13 keeps bit 0 and the low bit of each parameter slot (bits 1 and 4). The body is skipped
    // only when the result is exactly 18: both parameters reported 2 and bit 0 is clear. For
    // example, dirty = 0x12 takes the else at 120, while 0x14 or 0x13 runs the body.
    if (restarted.t((dirty and 0x13) != 18, dirty and 1)) {
        if (modifierDefaulted != 0) {
            // The default is only applied inside the body. On the skip path resolvedModifier stays
            // as passed.
            resolvedModifier = o_2.a_6
        }
        if (t_2.k()) {
            t_2.o(1708723533, dirty, -1, "gov.fendabex.mobileapp.park.presentation.compose.weather.Weather (Weather.kt:54)")
        }
        val columnModifier = b1_2.p(t1_2.h(resolvedModifier, 0.0f, 1, null), AppSpacing.m1, 0.0f, 2, null)
        val columnPolicy = C_2.a(g_2.a.h(), c_2.a.k(), restarted, 0)
        val keyHash = m_2.b(restarted, 0).hashCode()
        val localMap = restarted.v()
        val materialized = j_2.e(restarted, columnModifier)
        val nodeCompanion = h1.g_2.q0
        val factory = nodeCompanion.b()
        // m_2.d() is called only when o() returns null. L() follows in either case.
        if (restarted.o() == null) {
            m_2.d()
        }
        restarted.L()
        if (restarted.g()) {
            restarted.n(factory)
        } else {
            restarted.w()
        }
        val updater = O2_2.c(restarted)
        O2_2.i(updater, columnPolicy, nodeCompanion.f())
        O2_2.i(updater, localMap, nodeCompanion.h())
        O2_2.i(updater, keyHash, nodeCompanion.c())
        O2_2.g(updater, nodeCompanion.a())
        O2_2.i(updater, materialized, nodeCompanion.g())
        val modifierCompanion = o_2.a_6
        val headingStyle = AppTextStyles.heading
        val headingColor = h3_2.a.a(restarted, h3_2.b).s()
        t6_2.l(m1.g_2.c(Strings.weather_heading, restarted, 0), modifierCompanion, headingColor, null, 0L, null, null,
                null, 0L, null, C1.j_2.h(C1.j_2.b.f()), 0L, 0, false, 0, 0, null, headingStyle, restarted, 48, 0, 130040)
        // Mask 13 (0b1101) leaves bit 1 clear, so only the second argument, 28, is applied. The
        // other three use their defaults.
        w1_2.a(b1_2.r(modifierCompanion, 0.0f, E1.h_2.o(28), 0.0f, 0.0f, 13, null), restarted, 6)
        restarted.a0(-1103710835)
        // Every a0 here is matched by a U on both paths. In the single-park branch, the U at 106
        // comes before `continue`, so the pairing holds.
        for (entry in weather) {
            if (entry.singlePark) {
                restarted.a0(-271117773)
                WeatherSinglePark(entry, restarted, 0)
                restarted.U()
                continue
            }
            restarted.a0(-271057664)
            WeatherCard(entry, restarted, 0)
            // The 8 gap follows cards only. Single-park rows are placed back to back.
            w1_2.a(t1_2.i(o_2.a_6, E1.h_2.o(8)), restarted, 6)
            restarted.U()
        }
        restarted.U()
        restarted.z()
        if (t_2.k()) {
            t_2.n()
        }
    } else {
        restarted.P()
    }
    val updateScope = restarted.p()
    if (updateScope != null) {
        val capturedModifier = resolvedModifier
        updateScope.a(object : cq.p_2<r_2, Int, H_2> {
            override fun invoke(scopeComposer: r_2, force: Int): H_2 =
                restartWeatherList(capturedModifier, weather, changed, defaults, scopeComposer, force)
        })
    }
}

private fun restartWeatherList(
    modifier: o_2?,
    weather: List<Weather>,
    changed: Int,
    defaults: Int,
    composer: r_2,
    force: Int
): H_2 {
    // `changed or 1` sets bit 0. That makes `dirty and 0x13` unequal to 18 at 66, so the body
    // always runs on this path.
    WeatherList(modifier, weather, composer, G1_2.a(changed or 1), defaults)
    return H_2.a
}

// Rounded card laid out with constraints: high/low at the top, title beside it,
// icon and temperature row below, short forecast at the bottom.
private fun WeatherCard(weather: Weather, composer: r_2, changed: Int) {
    var dirty = changed
    val restarted = composer.i(2007506108)
    if ((changed and 6) == 0) {
        dirty = (if (restarted.H(weather)) 4 else 2) or changed
    }
    // Only one parameter here, so bits 1-2 decide: the body is skipped when they hold 2 and bit 0
    // is clear.
    if (restarted.t((dirty and 3) != 2, dirty and 1)) {
        if (t_2.k()) {
            t_2.o(2007506108, dirty, -1,
                    "gov.fendabex.mobileapp.park.presentation.compose.weather.WeatherCard (Weather.kt:136)")
        }
        val background = if (T_2.a(restarted, 0)) AppColors.color20 else z0_2.d(4294375158L)
        val modifierCompanion = o_2.a_6
        val cardModifier = b1_2.n(
                y.j_2.d(M0.h_2.a(t1_2.h(modifierCompanion, 0.0f, 1, null), N.g_2.c(E1.h_2.o(12))), background, null, 2, null),
                E1.h_2.o(16))
        val boxPolicy = p_2.i(c_2.a.o(), false)
        val keyHash = m_2.b(restarted, 0).hashCode()
        val localMap = restarted.v()
        val materialized = j_2.e(restarted, cardModifier)
        val nodeCompanion = h1.g_2.q0
        val factory = nodeCompanion.b()
        if (restarted.o() == null) {
            m_2.d()
        }
        restarted.L()
        if (restarted.g()) {
            restarted.n(factory)
        } else {
            restarted.w()
        }
        val updater = O2_2.c(restarted)
        O2_2.i(updater, boxPolicy, nodeCompanion.f())
        O2_2.i(updater, localMap, nodeCompanion.h())
        O2_2.i(updater, keyHash, nodeCompanion.c())
        O2_2.g(updater, nodeCompanion.a())
        O2_2.i(updater, materialized, nodeCompanion.g())
        val fillWidth = t1_2.h(modifierCompanion, 0.0f, 1, null)
        restarted.E(-270267587)
        restarted.E(-3687241)
        // A new w_2 is built only when the value read back equals r_2.a.a(). On later passes the
        // stored instance is reused. The same rule applies to l_2 at 195 and the state at 203,
        // which starts as false.
        var measurerSlot = restarted.F()
        val composerCompanion = r_2.a
        if (measurerSlot == composerCompanion.a()) {
            measurerSlot = w_2()
            restarted.x(measurerSlot)
        }
        restarted.Y()
        val measurer = measurerSlot as w_2
        restarted.E(-3687241)
        var scopeSlot = restarted.F()
        if (scopeSlot == composerCompanion.a()) {
            scopeSlot = l_2()
            restarted.x(scopeSlot)
        }
        restarted.Y()
        val layoutScope = scopeSlot as l_2
        restarted.E(-3687241)
        var stateSlot = restarted.F()
        if (stateSlot == composerCompanion.a()) {
            stateSlot = y2_2.i(false, null, 2, null)
            restarted.x(stateSlot)
        }
        restarted.Y()
        @Suppress("UNCHECKED_CAST")
        val remeasureState = stateSlot as a1_2<Boolean>
        val policyAndCallback = H1.j_2.f(257, layoutScope, remeasureState, measurer, restarted, 4544)
        val measurePolicy = policyAndCallback.a() as P_2
        @Suppress("UNCHECKED_CAST")
        val onHelpersChanged = policyAndCallback.b() as a_2<H_2>
        val semanticsBlock = object : cq.l_2<o1.G_2, H_2> {
            override fun invoke(receiver: o1.G_2): H_2 {
                y_2.a(receiver, measurer)
                return H_2.a
            }
        }
        val content = object : cq.p_2<r_2, Int, H_2> {
            @Suppress("UNCHECKED_CAST")
            override fun invoke(contentComposer: r_2, flags: Int): H_2 {
                // `(flags and 0xb) xor 2 == 0` holds only when bit 1 is set and bits 0 and 3 are
                // clear, e.g. flags = 2. Only then, and only if j() is also true, is the content
                // skipped.
                if (((flags and 0xb) xor 2) == 0 && contentComposer.j()) {
                    contentComposer.P()
                    return H_2.a
                }
                // The hash is read before layoutScope.c() so that the comparison at the end of
                // this block sees any change made while laying out the content. If it differs,
                // onHelpersChanged is invoked.
                val helpersHash = layoutScope.b()
                layoutScope.c()
                contentComposer.a0(-472363681)
                val refs = layoutScope.f()
                val titleRef = refs.a()
                val temperatureRef = refs.b()
                val rangeRef = refs.c()
                val forecastRef = refs.d()
                // toInt() truncates toward zero. A high of 72.9 gives "H: 72°", and a low of -3.7
                // gives "L: -3°".
                val highStr = weather.high?.let { "H: ${it.toInt()}°" }
                val lowStr = weather.low?.let { "L: ${it.toInt()}°" }
                val tempText = Qp.v_2.B0(Qp.v_2.t(arrayOf(highStr, lowStr)), " ", null, null, 0, null, null, 62, null)
                if (tempText.length > 0) {
                    contentComposer.a0(-472193926)
                    val rangeStyle = AppTextStyles.caption
                    val rangeColor = h3_2.a.a(contentComposer, h3_2.b).Q()
                    val textAlign = C1.j_2.b.b()
                    val overflow = C1.v_2.a.b()
                    val companion = o_2.a_6
                    var rangeConstraints = contentComposer.F()
                    // This block reads only the receiver and captures nothing from the pass, so it
                    // is built once and reused with no input check.
                    if (rangeConstraints == r_2.a.a()) {
                        rangeConstraints = object : cq.l_2<e_2, H_2> {
                            override fun invoke(receiver: e_2): H_2 {
                                u_2.a_2.a(receiver.g(), receiver.e().e(), 0.0f, 0.0f, 6, null)
                                z_2.a_2.a(receiver.c(), receiver.e().b(), 0.0f, 0.0f, 6, null)
                                return H_2.a
                            }
                        }
                        contentComposer.x(rangeConstraints)
                    }
                    t6_2.l(tempText, layoutScope.d(companion, rangeRef, rangeConstraints as cq.l_2<e_2, H_2>), rangeColor,
                            null, 0L, null, null, null, 0L, null, C1.j_2.h(textAlign), 0L, overflow, false, 1, 0, null,
                            rangeStyle, contentComposer, 0, 24960, 109560)
                    contentComposer.U()
                } else {
                    // When there is no high/low text, a 56-wide spacer takes rangeRef instead.
                    // Title's constraint at 293 links to rangeRef in both cases, so it always has
                    // something to attach to.
                    contentComposer.a0(-471649132)
                    val spacerModifier = t1_2.y(o_2.a_6, E1.h_2.o(56))
                    var spacerConstraints = contentComposer.F()
                    if (spacerConstraints == r_2.a.a()) {
                        spacerConstraints = object : cq.l_2<e_2, H_2> {
                            override fun invoke(receiver: e_2): H_2 {
                                u_2.a_2.a(receiver.g(), receiver.e().e(), 0.0f, 0.0f, 6, null)
                                z_2.a_2.a(receiver.c(), receiver.e().b(), 0.0f, 0.0f, 6, null)
                                return H_2.a
                            }
                        }
                        contentComposer.x(spacerConstraints)
                    }
                    w1_2.a(layoutScope.d(spacerModifier, rangeRef, spacerConstraints as cq.l_2<e_2, H_2>), contentComposer, 0)
                    contentComposer.U()
                }
                val hasTitle = !weather.title.isNullOrEmpty()
                if (hasTitle) {
                    contentComposer.a0(-471254688)
                    // hasTitle already excludes null and empty, so `!!` cannot throw here.
                    val title = weather.title!!
                    val titleStyle = AppTextStyles.body
                    val titleColor = h3_2.a.a(contentComposer, h3_2.b).s()
                    val overflow = C1.v_2.a.b()
                    val companion = o_2.a_6
                    val rangeChanged = contentComposer.Z(rangeRef)
                    var titleConstraints = contentComposer.F()
                    // This block captures rangeRef, so it is rebuilt when Z(rangeRef) is true as
                    // well as on the first pass. Otherwise a stale rangeRef would be kept.
                    if (rangeChanged || titleConstraints == r_2.a.a()) {
                        titleConstraints = object : cq.l_2<e_2, H_2> {
                            override fun invoke(receiver: e_2): H_2 {
                                u_2.a_2.a(receiver.g(), receiver.e().e(), 0.0f, 0.0f, 6, null)
                                z_2.a_2.a(receiver.f(), receiver.e().d(), 0.0f, 0.0f, 6, null)
                                z_2.a_2.a(receiver.c(), rangeRef.d(), E1.h_2.o(8), 0.0f, 4, null)
                                receiver.h(s_2.a_6.a())
                                return H_2.a
                            }
                        }
                        contentComposer.x(titleConstraints)
                    }
                    t6_2.l(title, layoutScope.d(companion, titleRef, titleConstraints as cq.l_2<e_2, H_2>), titleColor,
                            null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 3, 0, null, titleStyle,
                            contentComposer, 0, 24960, 110584)
                } else {
                    // The empty a0 keeps the U at 306 balanced when there is no title.
                    contentComposer.a0(-477780095)
                }
                contentComposer.U()
                val centerVertically = c_2.a.i()
                val companion = o_2.a_6
                // `or` evaluates both calls, unlike `||`, so both a(hasTitle) and Z(titleRef) run
                // on every pass. The block below reads both hasTitle and titleRef, so either one
                // changing rebuilds it.
                val rowInputsChanged = contentComposer.a(hasTitle) or contentComposer.Z(titleRef)
                var rowConstraints = contentComposer.F()
                if (rowInputsChanged || rowConstraints == r_2.a.a()) {
                    rowConstraints = object : cq.l_2<e_2, H_2> {
                        override fun invoke(receiver: e_2): H_2 {
                            // titleRef is only given constraints when hasTitle is true. Without a
                            // title, the row is tied to the parent's edge at the same position
                            // instead of to an unplaced reference.
                            if (hasTitle) {
                                u_2.a_2.a(receiver.g(), titleRef.a(), E1.h_2.o(26), 0.0f, 4, null)
                            } else {
                                u_2.a_2.a(receiver.g(), receiver.e().e(), 0.0f, 0.0f, 6, null)
                            }
                            z_2.a_2.a(receiver.f(), receiver.e().d(), 0.0f, 0.0f, 6, null)
                            return H_2.a
                        }
                    }
                    contentComposer.x(rowConstraints)
                }
                val rowModifier = layoutScope.d(companion, temperatureRef, rowConstraints as cq.l_2<e_2, H_2>)
                val rowPolicy = n1_2.b(g_2.a.g(), centerVertically, contentComposer, 48)
                val rowKeyHash = m_2.b(contentComposer, 0).hashCode()
                val rowLocalMap = contentComposer.v()
                val rowMaterialized = j_2.e(contentComposer, rowModifier)
                val rowNodeCompanion = h1.g_2.q0
                val rowFactory = rowNodeCompanion.b()
                if (contentComposer.o() == null) {
                    m_2.d()
                }
                contentComposer.L()
                if (contentComposer.g()) {
                    contentComposer.n(rowFactory)
                } else {
                    contentComposer.w()
                }
                val rowUpdater = O2_2.c(contentComposer)
                O2_2.i(rowUpdater, rowPolicy, rowNodeCompanion.f())
                O2_2.i(rowUpdater, rowLocalMap, rowNodeCompanion.h())
                O2_2.i(rowUpdater, rowKeyHash, rowNodeCompanion.c())
                O2_2.g(rowUpdater, rowNodeCompanion.a())
                O2_2.i(rowUpdater, rowMaterialized, rowNodeCompanion.g())
                // An image that is not a BackgroundResource.Drawable, including null, shows no
                // icon and no 8 spacer. The temperature then starts the row.
                val drawable = weather.image as? BackgroundResource.Drawable
                if (drawable == null) {
                    contentComposer.a0(1772385951)
                } else {
                    contentComposer.a0(1772385952)
                    val painterRes = drawable.resId
                    val iconSize = t1_2.t(companion, E1.h_2.o(40))
                    s0_2.c(m1.d_2.c(painterRes, contentComposer, 0), null, iconSize, null, i_2.a.a(), 0.0f, null,
                            contentComposer, T0.c_2.g or 0x61b0, 104)
                    w1_2.a(t1_2.y(companion, E1.h_2.o(8)), contentComposer, 6)
                }
                contentComposer.U()
                val tempDisplay = "${weather.temperature}°"
                val textStyles = AppTextStyles
                val temperatureStyle = A1_2.c(textStyles.heading, 0L, E1.w_2.h(40), v1.C_2.b.e(), null, null, null, null,
                        0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777209, null)
                val theme = h3_2.a
                val themeKey = h3_2.b
                t6_2.l(tempDisplay, null, theme.a(contentComposer, themeKey).s(), null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, temperatureStyle, contentComposer, 0, 0, 131066)
                contentComposer.z()
                val forecast = weather.shortForecast
                // A null forecast leaves an empty a0/U pair and places nothing at forecastRef.
                if (forecast == null) {
                    contentComposer.a0(-469497020)
                    contentComposer.U()
                } else {
                    contentComposer.a0(-469497019)
                    val forecastStyle = textStyles.body
                    val forecastColor = theme.a(contentComposer, themeKey).s()
                    val textAlign = C1.j_2.b.b()
                    val overflow = C1.v_2.a.b()
                    val rowChanged = contentComposer.Z(temperatureRef)
                    var forecastConstraints = contentComposer.F()
                    // Rebuilt when Z(temperatureRef) is true because the block anchors the
                    // forecast to temperatureRef: margin 16 on one side, 0 on the other.
                    if (rowChanged || forecastConstraints == r_2.a.a()) {
                        forecastConstraints = object : cq.l_2<e_2, H_2> {
                            override fun invoke(receiver: e_2): H_2 {
                                u_2.a_2.a(receiver.b(), temperatureRef.a(), 0.0f, 0.0f, 6, null)
                                z_2.a_2.a(receiver.f(), temperatureRef.b(), E1.h_2.o(16), 0.0f, 4, null)
                                z_2.a_2.a(receiver.c(), receiver.e().b(), 0.0f, 0.0f, 6, null)
                                receiver.h(s_2.a_6.a())
                                return H_2.a
                            }
                        }
                        contentComposer.x(forecastConstraints)
                    }
                    t6_2.l(forecast,
                            b1_2.r(layoutScope.d(companion, forecastRef, forecastConstraints as cq.l_2<e_2, H_2>), 0.0f,
                                    0.0f, 0.0f, E1.h_2.o(4), 7, null),
                            forecastColor, null, 0L, null, null, null, 0L, null, C1.j_2.h(textAlign), 0L, overflow, false,
                            2, 0, null, forecastStyle, contentComposer, 0, 24960, 109560)
                    contentComposer.U()
                }
                contentComposer.U()
                if (layoutScope.b() != helpersHash) {
                    onHelpersChanged.invoke()
                }
                return H_2.a
            }
        }
        F_2.a(o1.u_2.d(fillWidth, false, semanticsBlock, 1, null), y0.m_2.b(restarted, -819894182, true, content),
                measurePolicy, restarted, 48, 0)
        restarted.Y()
        restarted.z()
        if (t_2.k()) {
            t_2.n()
        }
    } else {
        restarted.P()
    }
    val updateScope = restarted.p()
    if (updateScope != null) {
        updateScope.a(object : cq.p_2<r_2, Int, H_2> {
            override fun invoke(scopeComposer: r_2, force: Int): H_2 =
                restartWeatherCard(weather, changed, scopeComposer, force)
        })
    }
}

private fun restartWeatherCard(weather: Weather, changed: Int, composer: r_2, force: Int): H_2 {
    // Setting bit 0 makes `(dirty and 3) != 2` true, so the restarted call always runs the body.
    WeatherCard(weather, composer, G1_2.a(changed or 1))
    return H_2.a
}

// Row with icon and temperature on the left and forecast plus high/low aligned to the end.
private fun WeatherSinglePark(weather: Weather, composer: r_2, changed: Int) {
    var dirty = changed
    val restarted = composer.i(-592170694)
    if ((changed and 6) == 0) {
        dirty = (if (restarted.H(weather)) 4 else 2) or changed
    }
    // Same rule as WeatherCard: skipped only when `dirty and 3` equals 2, meaning weather reported
    // unchanged and bit 0 is clear.
    if (restarted.t((dirty and 3) != 2, dirty and 1)) {
        if (t_2.k()) {
            t_2.o(-592170694, dirty, -1,
                    "gov.fendabex.mobileapp.park.presentation.compose.weather.WeatherSinglePark (Weather.kt:80)")
        }
        val modifierCompanion = o_2.a_6
        val mod = t1_2.h(modifierCompanion, 0.0f, 1, null)
        val alignments = c_2.a
        val centerVertically = alignments.i()
        val arrangements = g_2.a
        val rowPolicy = n1_2.b(arrangements.g(), centerVertically, restarted, 48)
        val keyHash = m_2.b(restarted, 0).hashCode()
        val localMap = restarted.v()
        val materialized = j_2.e(restarted, mod)
        val nodeCompanion = h1.g_2.q0
        val factory = nodeCompanion.b()
        if (restarted.o() == null) {
            m_2.d()
        }
        restarted.L()
        if (restarted.g()) {
            restarted.n(factory)
        } else {
            restarted.w()
        }
        val updater = O2_2.c(restarted)
        O2_2.i(updater, rowPolicy, nodeCompanion.f())
        O2_2.i(updater, localMap, nodeCompanion.h())
        O2_2.i(updater, keyHash, nodeCompanion.c())
        O2_2.g(updater, nodeCompanion.a())
        O2_2.i(updater, materialized, nodeCompanion.g())
        val rowScope = r1_2.a
        val drawable = weather.image as? BackgroundResource.Drawable
        // Without a drawable, both the icon and its trailing 8 spacer are left out.
        if (drawable == null) {
            restarted.a0(-1896642563)
            restarted.U()
        } else {
            restarted.a0(-1896642562)
            val painterRes = drawable.resId
            val iconSize = t1_2.t(modifierCompanion, E1.h_2.o(40))
            s0_2.c(m1.d_2.c(painterRes, restarted, 0), "", iconSize, null, i_2.a.a(), 0.0f, null, restarted,
                    T0.c_2.g or 0x61b0, 104)
            w1_2.a(t1_2.y(modifierCompanion, E1.h_2.o(8)), restarted, 6)
            restarted.U()
        }
        val textStyles = AppTextStyles
        val temperatureStyle = A1_2.c(textStyles.heading, 0L, E1.w_2.h(40), v1.C_2.b.e(), null, null, null, null, 0L,
                null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777209, null)
        val theme = h3_2.a
        val themeKey = h3_2.b
        val temperatureColor = theme.a(restarted, themeKey).s()
        val tempDisplay = "${weather.temperature}°"
        val textAligns = C1.j_2.b
        t6_2.l(tempDisplay, null, temperatureColor, null, 0L, null, null, null, 0L, null, C1.j_2.h(textAligns.f()), 0L,
                0, false, 0, 0, null, temperatureStyle, restarted, 0, 0, 130042)
        // This spacer sits between the temperature and the column built below. Its 1.0f factor on
        // rowScope and 56 size set the gap before the end-aligned column.
        w1_2.a(t1_2.b(q1_2.b(rowScope, modifierCompanion, 1.0f, false, 2, null), E1.h_2.o(56), 0.0f, 2, null),
                restarted, 0)
        val endAlignment = alignments.j()
        // The column uses endAlignment, so both the forecast and the high/low line sit against the
        // row's end.
        val columnPolicy = C_2.a(arrangements.h(), endAlignment, restarted, 48)
        val columnKeyHash = m_2.b(restarted, 0).hashCode()
        val columnLocalMap = restarted.v()
        val columnMaterialized = j_2.e(restarted, modifierCompanion)
        val columnFactory = nodeCompanion.b()
        if (restarted.o() == null) {
            m_2.d()
        }
        restarted.L()
        if (restarted.g()) {
            restarted.n(columnFactory)
        } else {
            restarted.w()
        }
        val columnUpdater = O2_2.c(restarted)
        O2_2.i(columnUpdater, columnPolicy, nodeCompanion.f())
        O2_2.i(columnUpdater, columnLocalMap, nodeCompanion.h())
        O2_2.i(columnUpdater, columnKeyHash, nodeCompanion.c())
        O2_2.g(columnUpdater, nodeCompanion.a())
        O2_2.i(columnUpdater, columnMaterialized, nodeCompanion.g())
        val forecast = weather.shortForecast
        if (forecast == null) {
            restarted.a0(-1123451800)
            restarted.U()
        } else {
            restarted.a0(-1123451799)
            val forecastStyle = textStyles.body
            t6_2.l(forecast, null, theme.a(restarted, themeKey).s(), null, 0L, null, null, null, 0L, null,
                    C1.j_2.h(textAligns.b()), 0L, 0, false, 0, 0, null, forecastStyle, restarted, 0, 0, 130042)
            restarted.U()
        }
        w1_2.a(t1_2.i(modifierCompanion, E1.h_2.o(8)), restarted, 6)
        // Same formatting as in WeatherCard: values are truncated by toInt(), and an empty result
        // shows no text.
        val highStr = weather.high?.let { "H: ${it.toInt()}°" }
        val lowStr = weather.low?.let { "L: ${it.toInt()}°" }
        val tempText = Qp.v_2.B0(Qp.v_2.t(arrayOf(highStr, lowStr)), " ", null, null, 0, null, null, 62, null)
        if (tempText.length > 0) {
            restarted.a0(-1122943988)
            val rangeStyle = textStyles.caption
            t6_2.l(tempText, null, theme.a(restarted, themeKey).Q(), null, 0L, null, null, null, 0L, null,
                    C1.j_2.h(textAligns.b()), 0L, 0, false, 0, 0, null, rangeStyle, restarted, 0, 0, 130042)
        } else {
            // The empty a0 keeps the U at 538 balanced when there is no high/low text.
            restarted.a0(-1127611038)
        }
        restarted.U()
        // The two z() calls match the L() calls at 503 and 456, closing the column first and then
        // the row.
        restarted.z()
        restarted.z()
        if (t_2.k()) {
            t_2.n()
        }
    } else {
        restarted.P()
    }
    val updateScope = restarted.p()
    if (updateScope != null) {
        updateScope.a(object : cq.p_2<r_2, Int, H_2> {
            override fun invoke(scopeComposer: r_2, force: Int): H_2 =
                restartWeatherSinglePark(weather, changed, scopeComposer, force)
        })
    }
}

private fun restartWeatherSinglePark(weather: Weather, changed: Int, composer: r_2, force: Int): H_2 {
    // Bit 0 set here forces the body at 437 to run.
    WeatherSinglePark(weather, composer, G1_2.a(changed or 1))
    return H_2.a
}
