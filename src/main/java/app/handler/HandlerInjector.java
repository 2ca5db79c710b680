/*
 * Assigns the given DeepLinkHandler to the fragment's field, replacing any earlier one.
 */
package app.handler;

import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;

public abstract class HandlerInjector {

  public static void setHandler(ArSceneFragment fragment, DeepLinkHandler handler) {
    fragment.deepLinkHandler = handler;
  }
}
