/*
 * Keeps messages whose platform is anything but "ios", compared ignoring case, so "iOS" is
 * dropped. A null platform passes, since equals returns false for a null argument.
 */
package global.message.filter

import gov.fendabex.mobileapp.ui.global.home.entity.GlobalMessageResponse
import java.util.function.Predicate

class GlobalMessagePlatformFilter : Predicate<GlobalMessageResponse> {
    override fun test(data: GlobalMessageResponse): Boolean {
        return isNotIos(data)
    }

    private fun isNotIos(message: GlobalMessageResponse): Boolean {
        return !PLATFORM_IOS.equals(message.platform, true)
    }

    private companion object {
        private const val PLATFORM_IOS = "ios"
    }
}
