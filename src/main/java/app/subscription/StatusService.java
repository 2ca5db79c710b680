/*
 * ScreenTracking extension adding initialization, message sending and status setting by string.
 */
package app.subscription;

import app.tracking.ScreenTracking;

public interface StatusService extends ScreenTracking {
    
    void initialize();
    
    void sendMessage(String message);
    
    void setStatus(String status);
    
}
