/*
 * Holds two Compose lambdas for a search bar. Each is created once in a static field through m_2.c
 * with a fixed key, and each wraps a private render method that casts its arguments to r_2 and
 * Integer. One renders only SearchIcon; the other renders a full SearchBar with a stored no-op
 * action. Only searchBarContent is exposed through a getter.
 */
package app.search.compose;

import P0.z0_2;

import Pp.H_2;

import app.home3.HomeState;
import app.search.component.SearchBasicTextFieldKt;

import cq.a_2;
import cq.p_2;

import m0.r_2;
import m0.t_2;

import y.T_2;

import y0.m_2;

public final class SearchBarComposables {
    public static final SearchBarComposables INSTANCE = new SearchBarComposables();

    private static p_2 searchBarContent = m_2.c(-1392975178, false,
            (p_2) (composer, changed) -> renderSearchBarContent((r_2) composer, (Integer) changed));

    private static p_2 searchBarWithText = m_2.c(-197516243, false,
            (p_2) (composer, changed) -> renderSearchBarWithText((r_2) composer, (Integer) changed));

    private static H_2 renderSearchBarContent(r_2 composer, int i) {
        // When composer.t, given whether the low two bits of i differ from 2 and given the lowest
        // bit, returns false, only P runs and the method returns at once. Both render methods open
        // with this guard.
        if (!composer.t((i & 3) != 2, i & 1)) {
            composer.P();
            return H_2.a;
        } else {
            // The t_2.o and t_2.n calls are each guarded by t_2.k and bracket the body. The key
            // passed to t_2.o equals the one given to m_2.c for this lambda.
            if (t_2.k()) {
                t_2.o(-1392975178, i, -1, "gov.fendabex.mobileapp.global.presentation.compose.search.ComposableSingletons$SearchBarKt.lambda$-1392975178.<anonymous> (SearchBar.kt:52)");
            }

            SearchBasicTextFieldKt.SearchIcon(null, 0L, composer, 0, 3);
            if (t_2.k()) {
                t_2.n();
            }

            return H_2.a;
        }
    }

    private static H_2 renderSearchBarWithText(r_2 composer, int i) {
        if (!composer.t((i & 3) != 2, i & 1)) {
            composer.P();
            return H_2.a;
        } else {
            if (t_2.k()) {
                t_2.o(-197516243, i, -1, "gov.fendabex.mobileapp.global.presentation.compose.search.ComposableSingletons$SearchBarKt.lambda$-197516243.<anonymous> (SearchBar.kt:110)");
            }
            // F returns a stored value. A new no-op action is created and handed to x only when
            // that value is the object from r_2.a.a(), so later passes reuse the same action
            // instance.
            Object cached = composer.F();
            if (cached == r_2.a.a()) {
                cached = (a_2) () -> H_2.a;

                composer.x(cached);
            }

            a_2 emptyAction = (a_2) cached;
            // The SearchBar receives the stored no-op action, and T_2.a(composer, 0) decides which
            // of the two constants is passed through z0_2.d.
            SearchBarKt.SearchBar(null, new HomeState.SearchBar(false, emptyAction, 1, null), null, false, false, z0_2.d(T_2.a(composer, 0) ? 4279901214L : 4294111986L), null, null, false, composer, 0, 477);
            if (t_2.k()) {
                t_2.n();
            }

            return H_2.a;
        }
    }

    public final p_2 getSearchBarContent() {
        return searchBarContent;
    }
}
