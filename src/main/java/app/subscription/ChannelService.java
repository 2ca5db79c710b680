/*
 * ScreenTracking extension adding disconnect, subscribe and unsubscribe operations keyed by
 * channel id.
 */
package app.subscription;

import app.tracking.ScreenTracking;

public interface ChannelService extends ScreenTracking {
    
    void disconnect(String channelId);
    
    void subscribe(String channelId, ScreenTracking.Park listener);
    
    void unsubscribe(String channelId);
    
}
