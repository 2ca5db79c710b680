/*
 * Supplies sample data for previewing the tours listing screen and holds composable lambdas for
 * its header, tours list and snackbar. The preview builds a header, four filters, ten tours and a
 * permission state, then wraps the tours and the whole model in Result.Success and hands the model
 * to ToursListingScreenContent.
 */
package app.tours4

import androidx.compose.runtime.Composable
import app.compose.NpsSnackbar
import app.resources2.Result
import androidx.compose.material.SnackbarData
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra.FilterList.Filter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra.Tour
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra.ToursList

// Sample content for previewing the tours listing screen.
val listingPreview: @Composable () -> Unit = {
    val header = TelteTra.Header("Park name", 10)
    val filterList = TelteTra.FilterList(List(4) {
            val text = "Filter #$it"
            // Only the first filter, at index 0, starts selected.
            val selected = it == 0
            Filter(text, Filter.Type.All, selected)
        }, onClick = {})
    val tours = TelteTra.ToursList(List(10) {
        // Tour 3, for example, gets id "3", title "Tour #3", the number 13 and false for the
        // even-index flag.
        Tour(it.toString(), "", "", "Tour #$it", "10 - 20 min", 10 + it, it % 2 == 0, false, "Category #$it", onClick = {})
    })
    val permission = TelteTra.Permission(false, true, {}, {})
    val telteTra = TelteTra(header, filterList, Result.Success(tours), permission, null)
    ToursListingScreenContent(Result.Success(telteTra))
}

object ToursListingComposables {

    val headerContent: @Composable ()->Unit = {

    }

    val toursListContent: @Composable (ToursList) -> Unit = {

    }

    val dataContent: @Composable (SnackbarData) -> Unit = {
        NpsSnackbar(data = it)
    }

}
