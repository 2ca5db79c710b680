package app.cache2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import yp.k_2;

/// A cache for storing resources that are generated asynchronously.
public class ResourceFutureCache implements ResourceCache {
    /// A mutex for this object.
    private final Object mutex = new Object();

    /// A map of weak references to the resource instances, indexed by resource instance id.
    private final Map weakCache = new HashMap();

    /// A map of futures that will eventually produce the resource or an exception.
    private final Map pendingCache = new HashMap();

    /// Create a new resource cache.
    public ResourceFutureCache() {
    }

    /**
     * Runs when a pending future finishes. The identity check below means a future that put
     * already replaced cannot remove or overwrite the newer entry. A failed future leaves no entry
     * at all.
     */
    private Void onResourceCompleted(Object id, CompletableFuture futureResource, Object result, Throwable error) {
        synchronized (this) {
            synchronized (mutex) {
                // Get the current future for the specified resource instance id. Only update the
                // cache if the completed future is the one that's currently stored in the cache.
                CompletableFuture prevFuture = (CompletableFuture) pendingCache.get(id);
                if (prevFuture == futureResource) {
                    // Remove the cache entry for the specified resource instance id.
                    pendingCache.remove(id);

                    // If the future was successful, store a weak reference to the resource in the cache.
                    if (error == null) {
                        weakCache.put(id, new WeakReference<>(result));
                    }
                }
            }
        }
        // handle needs a value, and nothing reads it, so null is returned.
        return null;
    }

    /// Get a future for a cached resource. Returns null if there is no resource in the cache
    /// with the specified id.
    ///
    /// id must not be null.
    public CompletableFuture get(Object id) {
        k_2.d(id, "Parameter 'id' was null.");

        // A collected weak entry is dropped here, and get then falls back to the pending future.
        // The result is null when the id is in neither map.
        synchronized (mutex) {
            // Check for a weak reference to the resource instance in the cache.
            WeakReference ref = (WeakReference) weakCache.get(id);
            if (ref != null) {
                // If the weak reference contains a value, return a future for the resource instance.
                Object resource = ref.get();
                if (resource != null) {
                    return CompletableFuture.completedFuture(resource);
                }

                // Remove the unmapped entry from the weak cache.
                weakCache.remove(id);
            }

            // Return a reference to the future that's currently stored in the cache.
            return (CompletableFuture) pendingCache.get(id);
        }
    }

    /// Add a new cache entry.
    ///
    /// id and futureResource must not be null.
    public void put(Object id, CompletableFuture futureResource) {
        k_2.d(id, "Parameter 'id' was null.");
        k_2.d(futureResource, "Parameter 'futureResource' was null.");

        // Cancelled futures count as completed exceptionally, so they are never cached either.
        if (futureResource.isDone()) {
            // Check if the future failed.
            if (futureResource.isCompletedExceptionally()) {
                // Don't add a cache entry for this operation.
                return;
            }

            // Get the completed resource.
            Object result = k_2.c(futureResource.getNow(null));

            // Both maps change under one lock, so get never sees the old future alongside the new
            // resource.
            synchronized (mutex) {
                // Store a weak reference to the resource instance.
                weakCache.put(id, new WeakReference<>(result));

                // Remove the unused future.
                pendingCache.remove(id);
            }
        } else {
            // The future is stored before the callback is attached. If it completes in between,
            // handle runs the callback at once on this thread and still finds it.
            synchronized (mutex) {
                // Store the future in the cache.
                pendingCache.put(id, futureResource);

                // Remove any weak reference since the future is incomplete.
                weakCache.remove(id);
            }

            // Remove the cache entry when the future completes.
            ResourceFutureCache cache = this;
            // Runs after the mutex is released, since onResourceCompleted takes it again itself.
            futureResource.handle((BiFunction<Object, Throwable, Void>) (result, error) -> cache.onResourceCompleted(id, futureResource, result, error));
        }
    }
}
