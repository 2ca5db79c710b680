/*
 * Sends events to a transport backend off the caller's thread. schedule queues a task on the
 * executor that looks up the backend by the context's backend name, encodes the event, then
 * uploads it and records it in the event store inside one WorkScheduler transaction. Outcomes
 * reach the caller only through the callback: null on success, otherwise the exception.
 */
package transport.dispatch;

import callbacks.TransportCallback;

import events.Event;
import events.TransportContext;
import events.TransportRuntime;

import backends.BackendRegistry;
import backends.TransportBackend;

import persistence.EventStore;

import upload.Uploader;

import scheduling.WorkScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventScheduler implements EventDispatcher {

    /**
     * The logger is named after TransportRuntime, so warnings from here appear under that name.
     */
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    private final Executor executor;
    private final BackendRegistry backendRegistry;
    private final EventStore eventStore;
    private final Uploader uploader;
    private final WorkScheduler workScheduler;

    public EventScheduler(
            Executor executor,
            BackendRegistry backendRegistry,
            EventStore eventStore,
            Uploader uploader,
            WorkScheduler workScheduler
    ) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.uploader = uploader;
        this.workScheduler = workScheduler;
    }

    @Override
    public void schedule(
            TransportContext transportContext,
            Event event,
            TransportCallback callback
    ) {
        executor.execute(() -> {
            try {
                TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
                // An unknown backend name is reported to the callback as IllegalArgumentException,
                // and nothing is uploaded or recorded.
                if (backend == null) {
                    String errorMessage = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                    logger.warning(errorMessage);
                    callback.onComplete(new IllegalArgumentException(errorMessage));
                    return;
                }
                Event handled = backend.encode(event);
                workScheduler.runInTransaction(() -> {
                    uploader.upload(transportContext, handled);
                    eventStore.recordEvent(transportContext, 1);
                    return null;
                });
                callback.onComplete(null);
            } catch (Exception e) {
                logger.warning("Error scheduling event " + e.getMessage());
                callback.onComplete(e);
            }
        });
    }
}
