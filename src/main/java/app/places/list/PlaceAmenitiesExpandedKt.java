package app.places.list;

import D0.f_2;

import E.C_2;
import E.G_2;
import E.b1_2;
import E.g_2;
import E.t1_2;

import H0.c_2;
import H0.j_2;

import app.ui.component.ReadMoreLayout;
import app.ui.component.TextDetailsHeader;
import app.ui.component.TextDots;

import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;

import cq.a_2;
import cq.p_2;

import f1.P_2;

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place;

import i0.E2_2;
import i0.h3_2;
import i0.t6_2;

import java.util.Collection;
import java.util.Iterator;

import m0.G1_2;
import m0.O2_2;
import m0.a1_2;
import m0.d2_2;
import m0.r_2;
import m0.t_2;
import m0.y2_2;

import r1.A1_2;

import y0.m_2;

public abstract class PlaceAmenitiesExpandedKt {

    private static final void detailsSection(String title, String text, H0.o_2 modifier, r_2 $composer, int $$changed, int $$default) {
        int $dirty = $$changed;
        r_2 $composer2 = $composer.i(-2033765666);
        if (($$changed & 6) == 0) {
            $dirty = ($composer2.Z(title) ? 4 : 2) | $$changed;
        }
        if (($$changed & 0x30) == 0) {
            $dirty |= $composer2.Z(text) ? 32 : 16;
        }
        int modifierDefaulted = $$default & 4;
        H0.o_2 modifier2;
        if (modifierDefaulted != 0) {
            // A defaulted modifier sets both of its bits (128 | 256), so it is never re-compared
            // against the argument.
            $dirty |= 0x180;
            modifier2 = modifier;
        } else if (($$changed & 0x180) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.Z(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 0x93 is 1 + 2 + 16 + 128: bit 1 plus the "same" bit of each of the three parameters. 146
        // = 2 + 16 + 128 means all three reported unchanged.
        if ($composer2.t(($dirty & 0x93) != 146, $dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier2 = H0.o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-2033765666, $dirty, -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.DetailsSection (PlaceAmenitiesExpanded.kt:162)");
            }
            // Title and text are drawn with one shared style. It is built from
            // TextDots.defaultTextStyle() and the theme's e0() value, with 16777214 as the
            // defaults mask.
            A1_2 textStyle = A1_2.c(TextDots.defaultTextStyle(), h3_2.a.a($composer2, h3_2.b).e0(), 0L, null, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            // The mask 13 (1 + 4 + 8) defaults the first, third and fourth values, so only the 8
            // in second place applies. This follows the bit-per-parameter convention of the
            // $$default values in this file.
            TextDots.dots(b1_2.r(modifier2, 0.0F, E1.h_2.o(8), 0.0F, 0.0F, 13, null), new Pp.r_2(title, textStyle), new Pp.r_2(text, textStyle), textStyle,
                    $composer2, 0, 0);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer2.P();
        }
        d2_2 scope = $composer2.p();
        if (scope != null) {
            H0.o_2 capturedModifier = modifier2;
            scope.a((composer, changed) -> detailsSectionEntry(title, text, capturedModifier, $$changed, $$default, (r_2) composer, (Integer) changed));
        }
    }

    private static final Pp.H_2 detailsSectionEntry(String $title, String $text, H0.o_2 $modifier, int $$changed, int $$default, r_2 $composer, int $changed) {
        // G1_2.a receives $$changed with bit 1 set, so the re-run passes a nonzero second argument
        // to t(...). The $$default bits are passed through unchanged.
        detailsSection($title, $text, $modifier, $composer, G1_2.a($$changed | 1), $$default);
        return Pp.H_2.a;
    }

    public static final void placeAmenitiesExpanded(H0.o_2 modifier, Place.AmenitiesExpanded amenities, r_2 $composer, int $$changed, int $$default) {
        int $dirty = $$changed;
        r_2 $composer2 = $composer.i(-1901818496);
        int modifierDefaulted = $$default & 1;
        H0.o_2 modifier2;
        if (modifierDefaulted != 0) {
            $dirty = $$changed | 6;
            modifier2 = modifier;
        } else if (($$changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = ($composer2.Z(modifier) ? 4 : 2) | $$changed;
        } else {
            modifier2 = modifier;
        }
        if (($$changed & 0x30) == 0) {
            $dirty |= $composer2.H(amenities) ? 32 : 16;
        }
        d2_2 scope;
        p_2 onUpdate;
        // 0x13 keeps bit 1 plus the "same" bits of both parameters (2 and 16). 18 means both
        // reported unchanged and bit 1 is clear, so the second argument then carries 0.
        if ($composer2.t(($dirty & 0x13) != 18, $dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier2 = H0.o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-1901818496, $dirty, -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceAmenitiesExpanded (PlaceAmenitiesExpanded.kt:36)");
            }
            // With no amenities nothing is drawn, but the re-run still has to be registered. The
            // inner return keeps the registration at the end of the method from happening a second
            // time.
            if (amenities == null) {
                if (t_2.k()) {
                    t_2.n();
                }
                scope = $composer2.p();
                if (scope != null) {
                    H0.o_2 capturedModifier = modifier2;
                    onUpdate = (composer, changed) -> placeAmenitiesExpandedEntry(capturedModifier, amenities, $$changed, $$default, (r_2) composer, (Integer) changed);
                    scope.a(onUpdate);
                    return;
                }
                return;
            }
            Object[] inputs = new Object[0];
            Object cachedState = $composer2.F();
            r_2.a_2 composerCompanion = r_2.a;
            // The show-all state is created only when F() returns the empty marker a(). Later
            // passes reuse the cached factory. The state starts as false, so the block opens
            // collapsed.
            if (cachedState == composerCompanion.a()) {
                cachedState = (a_2) () -> createShowAllState();
                $composer2.x(cachedState);
            }
            a1_2 showAll = (a1_2) f_2.k(inputs, (a_2) cachedState, $composer2, 48);
            E2_2.c(null, 0.0F, h3_2.a.a($composer2, h3_2.b).J(), $composer2, 0, 3);
            // The mask 2 on each call leaves the second value at its default. Only the first
            // value, the horizontal padding, and the 19 take effect.
            H0.o_2 contentModifier = b1_2.p(b1_2.p(H0.o_2.a_6, AppSpacing.INSTANCE.getHorizontalPadding(), 0.0F, 2, null), 0.0F, E1.h_2.o(19), 1, null);
            boolean isExpanded = isShowAll(showAll);
            // Four or more entries mark the block as collapsible. For example, getSize() of 3
            // gives false and getSize() of 4 gives true.
            boolean collapsible = amenities.getSize() >= 4;
            // The caller's modifier goes to the inner column. The read-more wrapper gets only
            // contentModifier: theme horizontal padding and a vertical value of 19.
            H0.o_2 itemsModifier = modifier2;
            // The content reads showAll inside amenityItems, so flipping it redraws the gated
            // entries with the new value.
            y0.f_2 content = m_2.e(-1462468867, true,
                    (p_2) (composer, changed) -> amenityItems(itemsModifier, amenities, showAll, (r_2) composer, (Integer) changed), $composer2,
                    54);
            // The toggle is rebuilt when Z(showAll) reports a change or nothing is cached yet.
            // This keeps it bound to the current state object.
            boolean showAllChanged = $composer2.Z(showAll);
            Object onToggle = $composer2.F();
            if (showAllChanged || onToggle == composerCompanion.a()) {
                onToggle = (a_2) () -> toggleShowAll(showAll);
                $composer2.x(onToggle);
            }
            ReadMoreLayout.readMore(contentModifier, content, isExpanded, collapsible, (a_2) onToggle, $composer2, 48, 0);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer2.P();
        }
        scope = $composer2.p();
        if (scope == null) {
            return;
        }
        H0.o_2 capturedModifier = modifier2;
        // This re-run passes the same modifier and amenities that this call received.
        onUpdate = (composer, changed) -> placeAmenitiesExpandedRetry(capturedModifier, amenities, $$changed, $$default, (r_2) composer, (Integer) changed);
        scope.a(onUpdate);
    }

    private static final Pp.H_2 placeAmenitiesExpandedEntry(H0.o_2 $modifier, Place.AmenitiesExpanded $amenities, int $$changed, int $$default, r_2 $composer, int $changed) {
        placeAmenitiesExpanded($modifier, $amenities, $composer, G1_2.a($$changed | 1), $$default);
        return Pp.H_2.a;
    }

    /**
     * Flips the stored flag. The next pass reads the new value through isShowAll.
     */
    private static final Pp.H_2 toggleShowAll(a1_2 $showAll) {
        setShowAll($showAll, !isShowAll($showAll));
        return Pp.H_2.a;
    }

    private static final Pp.H_2 placeAmenitiesExpandedRetry(H0.o_2 $modifier, Place.AmenitiesExpanded $amenities, int $$changed, int $$default, r_2 $composer, int $changed) {
        placeAmenitiesExpanded($modifier, $amenities, $composer, G1_2.a($$changed | 1), $$default);
        return Pp.H_2.a;
    }

    /**
     * The second argument is left to its default by the mask 2. The state only ever holds Boolean
     * values, which isShowAll casts back.
     */
    private static final a1_2 createShowAllState() {
        return y2_2.i(Boolean.FALSE, null, 2, null);
    }

    private static final boolean isShowAll(a1_2 $showAll) {
        return (Boolean) $showAll.getValue();
    }

    private static final void setShowAll(a1_2 $showAll, boolean value) {
        $showAll.setValue(value);
    }

    private static final Pp.H_2 amenityItems(H0.o_2 $modifier, Place.AmenitiesExpanded amenities, a1_2 $showAll, r_2 $composer, int $changed) {
        if ($composer.t(($changed & 3) != 2, $changed & 1)) {
            if (t_2.k()) {
                t_2.o(-1462468867, $changed, -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.PlaceAmenitiesExpanded.<anonymous> (PlaceAmenitiesExpanded.kt:49)");
            }
            H0.o_2 columnModifier = t1_2.h($modifier, 0.0F, 1, null);
            P_2 measurePolicy = C_2.a(g_2.a.h(), c_2.a.k(), $composer, 0);
            // The long key from m0.m_2.b is folded to an int with Long.hashCode.
            int compositeKeyHash = Long.hashCode(m0.m_2.b($composer, 0));
            m0.E_2 localMap = $composer.v();
            H0.o_2 materializedModifier = j_2.e($composer, columnModifier);
            h1.g_2.a_2 nodeCompanion = h1.g_2.q0;
            a_2 nodeFactory = nodeCompanion.b();
            if ($composer.o() == null) {
                m0.m_2.d();
            }
            // L() here is paired with z() after the last entry. Everything drawn in between
            // becomes a child of this column.
            $composer.L();
            // The node is created through nodeFactory only when g() is true. Otherwise the
            // existing node is reused via w().
            if ($composer.g()) {
                $composer.n(nodeFactory);
            } else {
                $composer.w();
            }
            // The measure policy, local map, key hash and modifier are applied to the node before
            // any child is drawn.
            r_2 updater = O2_2.c($composer);
            O2_2.i(updater, measurePolicy, nodeCompanion.f());
            O2_2.i(updater, localMap, nodeCompanion.h());
            O2_2.i(updater, compositeKeyHash, nodeCompanion.c());
            O2_2.g(updater, nodeCompanion.a());
            O2_2.i(updater, materializedModifier, nodeCompanion.g());
            G_2 columnScope = G_2.a;
            // The header and the spacer below it are always drawn, even when every entry is
            // hidden.
            TextDetailsHeader.header(m1.g_2.c(2131953214, $composer, 6), null, $composer, 0, 2);
            E.w1_2.a(b1_2.r(H0.o_2.a_6, 0.0F, E1.h_2.o(8), 0.0F, 0.0F, 13, null), $composer, 6);
            CharSequence cellPhoneReception = amenities.getCellPhoneReception();
            if (cellPhoneReception != null && cellPhoneReception.length() != 0) {
                // Each entry branch, taken or not, opens with a0 and is closed by the U() after
                // the if/else. The not-taken branches all share one key, so the pairing must hold
                // for any entry added.
                $composer.a0(-1882621398);
                // Passing 4 as the default mask leaves the third parameter, the modifier, at its
                // default. That is why null is passed in its place.
                detailsSection(m1.g_2.c(2131953218, $composer, 6), amenities.getCellPhoneReception(), null, $composer, 0, 4);
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            CharSequence internetConnectivity = amenities.getInternetConnectivity();
            if (internetConnectivity != null && internetConnectivity.length() != 0) {
                $composer.a0(-1882316761);
                detailsSection(m1.g_2.c(2131953234, $composer, 6), amenities.getInternetConnectivity(), null, $composer, 0, 4);
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            CharSequence trashRecyclingCollection = amenities.getTrashRecyclingCollection();
            if (trashRecyclingCollection != null && trashRecyclingCollection.length() != 0) {
                $composer.a0(-1882005645);
                detailsSection(m1.g_2.c(2131953266, $composer, 6), amenities.getTrashRecyclingCollection(), null, $composer, 0, 4);
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            CharSequence foodStorageLockers = amenities.getFoodStorageLockers();
            if (foodStorageLockers != null && foodStorageLockers.length() != 0) {
                $composer.a0(-1881711734);
                detailsSection(m1.g_2.c(2131953229, $composer, 6), amenities.getFoodStorageLockers(), null, $composer, 0, 4);
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            // The remaining entries appear only when the list is expanded or holds at most four items.
            CharSequence campStore = amenities.getCampStore();
            // From here on, an entry also needs the expanded state or getSize() of at most 4. A
            // null or empty value hides the entry either way.
            if (campStore != null && campStore.length() != 0 && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.a0(-1881362147);
                detailsSection(m1.g_2.c(2131953216, $composer, 6), amenities.getCampStore(), null, $composer, 0, 4);
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            CharSequence iceAvailableForSale = amenities.getIceAvailableForSale();
            if (iceAvailableForSale != null && iceAvailableForSale.length() != 0 && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.a0(-1881020527);
                detailsSection(m1.g_2.c(2131953233, $composer, 6), amenities.getIceAvailableForSale(), null, $composer, 0, 4);
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            CharSequence firewoodForSale = amenities.getFirewoodForSale();
            if (firewoodForSale != null && firewoodForSale.length() != 0 && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.a0(-1880671312);
                detailsSection(m1.g_2.c(2131953227, $composer, 6), amenities.getFirewoodForSale(), null, $composer, 0, 4);
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            CharSequence staffOrVolunteerHostOnSite = amenities.getStaffOrVolunteerHostOnSite();
            if (staffOrVolunteerHostOnSite != null && staffOrVolunteerHostOnSite.length() != 0
                    && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.a0(-1880310007);
                detailsSection(m1.g_2.c(2131953259, $composer, 6), amenities.getStaffOrVolunteerHostOnSite(), null, $composer, 0, 4);
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            CharSequence amphitheater = amenities.getAmphitheater();
            if (amphitheater != null && amphitheater.length() != 0 && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.a0(-1879956328);
                detailsSection(m1.g_2.c(2131953215, $composer, 6), amenities.getAmphitheater(), null, $composer, 0, 4);
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            CharSequence laundry = amenities.getLaundry();
            if (laundry != null && laundry.length() != 0 && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.a0(-1879622334);
                detailsSection(m1.g_2.c(2131953236, $composer, 6), amenities.getLaundry(), null, $composer, 0, 4);
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            CharSequence dumpStation = amenities.getDumpStation();
            if (dumpStation != null && dumpStation.length() != 0 && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.a0(-1879293703);
                detailsSection(m1.g_2.c(2131953223, $composer, 6), amenities.getDumpStation(), null, $composer, 0, 4);
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            Collection potableWater = amenities.getPotableWater();
            // A null or empty collection hides both the subtitle and its lines. Otherwise the list
            // is read again from the getter and each element becomes one line, in iteration order.
            if (potableWater != null && !potableWater.isEmpty() && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.a0(-1878955214);
                subTitle(m1.g_2.c(2131953244, $composer, 6), null, $composer, 0, 2);
                Iterator<String> iterator = amenities.getPotableWater().iterator();
                while (iterator.hasNext()) {
                    subContent(iterator.next(), null, $composer, 0, 2);
                }
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            Collection toilets = amenities.getToilets();
            if (toilets != null && !toilets.isEmpty() && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.a0(-1878615299);
                subTitle(m1.g_2.c(2131953263, $composer, 6), null, $composer, 0, 2);
                Iterator<String> iterator = amenities.getToilets().iterator();
                while (iterator.hasNext()) {
                    subContent(iterator.next(), null, $composer, 0, 2);
                }
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            Collection showers = amenities.getShowers();
            if (showers != null && !showers.isEmpty() && (isShowAll($showAll) || amenities.getSize() <= 4)) {
                $composer.a0(-1878285955);
                subTitle(m1.g_2.c(2131953255, $composer, 6), null, $composer, 0, 2);
                Iterator<String> iterator = amenities.getShowers().iterator();
                while (iterator.hasNext()) {
                    subContent(iterator.next(), null, $composer, 0, 2);
                }
            } else {
                $composer.a0(-1885088037);
            }
            $composer.U();
            $composer.z();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer.P();
        }
        return Pp.H_2.a;
    }

    private static final void subContent(String text, H0.o_2 modifier, r_2 $composer, int $$changed, int $$default) {
        r_2 $composer2 = $composer.i(732401723);
        int $dirty;
        if (($$changed & 6) == 0) {
            $dirty = $$changed | ($composer2.Z(text) ? 4 : 2);
        } else {
            $dirty = $$changed;
        }
        int modifierDefaulted = $$default & 2;
        H0.o_2 modifier2;
        if (modifierDefaulted != 0) {
            $dirty |= 0x30;
            modifier2 = modifier;
        } else if (($$changed & 0x30) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.Z(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if ($composer2.t(($dirty & 0x13) != 18, $dirty & 1)) {
            modifier2 = modifierDefaulted != 0 ? H0.o_2.a_6 : modifier2;
            if (t_2.k()) {
                t_2.o(732401723, $dirty, -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.SubContent (PlaceAmenitiesExpanded.kt:190)");
            }
            A1_2 textStyle = AppTextStyles.INSTANCE.getLabelLarge();
            // $dirty & 0x7e forwards the change bits of both text (0x6) and modifier (0x30),
            // because both go to t6_2.l unchanged.
            t6_2.l(text, modifier2, h3_2.a.a($composer2, h3_2.b).e0(), null, 0L, null, null, null, 0L, null, C1.j_2.h(C1.j_2.b.f()), 0L,
                    0, false, 0, 0, null, textStyle, $composer2, $dirty & 0x7e, 0, 130040);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer2.P();
        }
        d2_2 scope = $composer2.p();
        if (scope != null) {
            H0.o_2 capturedModifier = modifier2;
            scope.a((composer, changed) -> subContentEntry(text, capturedModifier, $$changed, $$default, (r_2) composer, (Integer) changed));
        }
    }

    private static final Pp.H_2 subContentEntry(String $text, H0.o_2 $modifier, int $$changed, int $$default, r_2 $composer, int $changed) {
        subContent($text, $modifier, $composer, G1_2.a($$changed | 1), $$default);
        return Pp.H_2.a;
    }

    private static final void subTitle(String text, H0.o_2 modifier, r_2 $composer, int $$changed, int $$default) {
        r_2 $composer2 = $composer.i(-375430468);
        int $dirty;
        if (($$changed & 6) == 0) {
            $dirty = $$changed | ($composer2.Z(text) ? 4 : 2);
        } else {
            $dirty = $$changed;
        }
        int modifierDefaulted = $$default & 2;
        H0.o_2 modifier2;
        if (modifierDefaulted != 0) {
            $dirty |= 0x30;
            modifier2 = modifier;
        } else if (($$changed & 0x30) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.Z(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if ($composer2.t(($dirty & 0x13) != 18, $dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier2 = H0.o_2.a_6;
            }
            if (t_2.k()) {
                t_2.o(-375430468, $dirty, -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.component.list.SubTitle (PlaceAmenitiesExpanded.kt:176)");
            }
            A1_2 textStyle = AppTextStyles.INSTANCE.getLabelLargeAlt();
            long color = h3_2.a.a($composer2, h3_2.b).e0();
            int textAlign = C1.j_2.b.f();
            // Only the text bits (0x6) are forwarded, because the modifier passed on is a new
            // padded one. The mask 5 defaults the first and third padding values, so 16 and 2
            // apply.
            t6_2.l(text, b1_2.r(modifier2, 0.0F, E1.h_2.o(16), 0.0F, E1.h_2.o(2), 5, null), color, null, 0L, null, null, null, 0L,
                    null, C1.j_2.h(textAlign), 0L, 0, false, 0, 0, null, textStyle, $composer2, $dirty & 0xe, 0, 130040);
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            $composer2.P();
        }
        d2_2 scope = $composer2.p();
        if (scope != null) {
            H0.o_2 capturedModifier = modifier2;
            scope.a((composer, changed) -> subTitleEntry(text, capturedModifier, $$changed, $$default, (r_2) composer, (Integer) changed));
        }
    }

    private static final Pp.H_2 subTitleEntry(String $title, H0.o_2 $modifier, int $$changed, int $$default, r_2 $composer, int $changed) {
        subTitle($title, $modifier, $composer, G1_2.a($$changed | 1), $$default);
        return Pp.H_2.a;
    }
}
