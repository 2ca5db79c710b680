/*
 * Sets the deepLinkHandler field of an ArSceneWarningDialog to the given DeepLinkHandler, for
 * field injection.
 */
package app.ar3;

import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

public abstract class HandlerInjector {
    public static void injectHandler(ArSceneWarningDialog instance, DeepLinkHandler handler) {
        instance.deepLinkHandler = handler;
    }
}
