/*
 * Sets the deepLinkHandler field of an ArSceneOnboardingFragment directly, assigning the given
 * handler without checks.
 */
package app.injection;

import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

public abstract class HandlerInjector {
    public static void injectHandler(ArSceneOnboardingFragment instance, DeepLinkHandler deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }
}
