/*
 * Static helper that writes a DeepLinkHandler straight into an ArPlacementFragment's
 * deepLinkHandler field.
 */
package app.handler2;

import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

public abstract class HandlerInjector {

    public static void attachHandler(ArPlacementFragment fragment, DeepLinkHandler handler) {

        fragment.deepLinkHandler = handler;
    }

}
