/*
 * Wraps the view model's onActivityClick in a two-argument function object, so it can be passed
 * wherever a callback taking an item and shortcut is expected.
 */
package app.home2

import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import gov.fendabex.mobileapp.search.global.data.model.ExploreEntry

class ActivityClickRef(
    private val viewModel: GlobalHomeViewModel
) : Function2<ExploreEntry.Item, GlobalHome.Shortcut?, Unit> {

    /**
     * Delegates to call; a null shortcut is passed through without any check.
     */
    override fun invoke(item: ExploreEntry.Item, shortcut: GlobalHome.Shortcut?) {
        call(
            item,
            shortcut
        )
    }

    fun call(
        item: ExploreEntry.Item,
        shortcut: GlobalHome.Shortcut?
    ) {
        viewModel.onActivityClick(
            item,
            shortcut
        )
    }
}
