/*
 * Decides whether a global message response is shown. The platform filter and the active filter
 * are joined with and, so both must accept the response. A new combined filter is built on every
 * test call.
 */
package gov.fendabex.mobileapp.data.source

import global.message.filter.GlobalMessageActiveFilter
import global.message.filter.GlobalMessagePlatformFilter
import gov.fendabex.mobileapp.ui.global.home.entity.GlobalMessageResponse
import io.reactivex.rxjava3.functions.Predicate

internal object GlobalMessageVisibilityFilter : Predicate<GlobalMessageResponse> {
    override fun test(response: GlobalMessageResponse): Boolean {
        val combinedFilter = GlobalMessagePlatformFilter()
            .and(GlobalMessageActiveFilter())
        return combinedFilter.test(response)
    }
}
