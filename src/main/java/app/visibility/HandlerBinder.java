/*
 * Sets the deepLinkHandler field of an ArSceneFragment directly, overwriting any earlier value.
 */
package app.visibility;

import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

public abstract class HandlerBinder {
    public static void setHandler(ArSceneFragment arSceneFragment, DeepLinkHandler handler) {
        arSceneFragment.deepLinkHandler = handler;
    }
}
