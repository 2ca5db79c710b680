package app.home2

import gov.fendabex.mobileapp.park.data.response.global.home.GlobalHome
import gov.fendabex.mobileapp.search.global.data.model.ExploreEntry
import io.reactivex.rxjava3.functions.Function

class ShortcutsMapper(
    private val viewModel: GlobalHomeViewModel,
    private val home: GlobalHome
) : Function<List<ExploreEntry.Item>, List<ShortcutItem>> {

    override fun apply(t: List<ExploreEntry.Item>): List<ShortcutItem> {
        return map(t)
    }

    fun map(shortcuts: List<ExploreEntry.Item>): List<ShortcutItem> {
        // A new ActivityClickRef is built on every map call.
        return viewModel.mapper.toShortcutItems(
            shortcuts,
            home.activities,
            ActivityClickRef(viewModel)
        )
    }
}
