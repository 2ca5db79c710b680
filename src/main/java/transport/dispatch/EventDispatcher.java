package transport.dispatch;

import callbacks.TransportCallback;

import events.Event;
import events.TransportContext;

/**
 * Schedules events for delivery through a registered transport backend.
 */
public interface EventDispatcher {

    /**
     * Schedules an event to be sent to the transport for a given context.
     */
    void schedule(TransportContext context, Event event, TransportCallback callback);
}
