/*
 * Routes events to subscribers by their exact runtime class, holding back every post in a queue
 * until drainQueue runs. register files each subscriber with its executor under an event class.
 * post either buffers the event or snapshots the matching subscribers and gives each a
 * DispatchRunnable on that subscriber's own executor. drainQueue swaps the queue to null under the
 * lock, so the replayed posts and all later posts dispatch directly.
 */
package app.events5;

import app.loader.registry.ClassRegistrar;
import app.loader.registry.Event;
import app.loader.registry.EventPoster;
import app.loader.registry.Subscriber;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus implements ClassRegistrar, EventPoster {

    /**
     * Maps an event class to a ConcurrentHashMap of subscriber to executor; it is read and written
     * only inside synchronized methods.
     */
    private final Map subscribers = new HashMap<>();
    /**
     * Non-null only until the first drainQueue; while it is set, post stores events here instead
     * of dispatching them.
     */
    private Queue queue = new ArrayDeque<>();

    private final Executor executor;

    EventBus(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void register(Class clazz, Executor executor, Subscriber subscriber) {
        Preconditions.checkNotNull(clazz);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(executor);
        // Registering the same subscriber again for a class replaces its executor, because the
        // inner map holds one executor per subscriber.
        if (!subscribers.containsKey(clazz)) {
            subscribers.put(clazz, new ConcurrentHashMap<>());
        }
        ((ConcurrentHashMap) subscribers.get(clazz)).put(subscriber, executor);
    }

    void drainQueue() {
        Queue drainedQueue = null;
        synchronized (this) {
            if (queue != null) {
                drainedQueue = queue;
                queue = null;
            }
        }
        // The replay loop runs outside the lock, and a second drainQueue finds the queue already
        // null and does nothing.
        if (drainedQueue != null) {
            java.util.Iterator queueIterator = drainedQueue.iterator();
            while (queueIterator.hasNext()) {
                Event queuedEvent = (Event) queueIterator.next();
                android.support.v4.media.session.b_2.a(queuedEvent);
                post(queuedEvent);
            }
        }
    }

    @Override
    public void post(Event event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            if (queue != null) {
                queue.add(event);
                return;
            }
        }
        // findSubscribers returns a copy, so executors are called outside the lock; an event whose
        // exact class was never registered reaches no one, since a superclass registration is not
        // matched.
        java.util.Iterator subscriberIterator = findSubscribers(event).iterator();
        Map.Entry subscriber;
        while (subscriberIterator.hasNext()) {
            subscriber = (Map.Entry) subscriberIterator.next();
            ((Executor) subscriber.getValue()).execute(new DispatchRunnable(subscriber, event));
        }
    }

    private synchronized Set findSubscribers(Event event) {
        Class type = event.getClass();
        Set eventSubscribers = new HashSet();
        if (subscribers.containsKey(type)) {
            eventSubscribers.addAll(((Map) subscribers.get(type)).entrySet());
        }
        return eventSubscribers;
    }

    public static void dispatchEntry(Map.Entry entry, Event event) {
        ((Subscriber) entry.getKey()).handle(event);
    }
}
