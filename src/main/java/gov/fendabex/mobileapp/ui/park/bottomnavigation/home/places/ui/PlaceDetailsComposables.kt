/*
 * Exposes two shared composable lambdas: one draws the place-details placeholder content, and the
 * other builds a modifier-based element for use inside a lazy list item.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import E.b2_2
import E.t1_2
import E.w1_2
import androidx.compose.ui.unit.Dp as h_2
import androidx.compose.foundation.lazy.LazyItemScope as f_2
import androidx.compose.ui.Modifier as o_2
import androidx.compose.runtime.Composable
import app.places.placeholder.PlaceDetailsScreenPlaceHolderContent

object PlaceDetailsComposables {


    /**
     * Held in an object, so every caller reuses this same lambda instance.
     */
    val composableContent: @Composable () -> Unit = {
        renderDetailsBody()
    }

    /**
     * Its receiver is the lazy item scope, so it can only run inside a lazy list item.
     */
    val lazyItemContent: @Composable f_2.() -> Unit = {
       renderListIcon()
    }

    @Composable
    private fun renderDetailsBody() {
        PlaceDetailsScreenPlaceHolderContent()
    }

    // 56dp spacer shown as a list item
    @Composable
    private fun f_2.renderListIcon() {
        w1_2.a(
            b2_2.s(t1_2.i(o_2.a_6, h_2.o(56)))
        )
    }
}
