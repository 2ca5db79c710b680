/*
 * Collects Suppliers and turns them into a set of their values on the first get. Before that, add
 * only stores the supplier; afterwards add calls the supplier at once and puts its value into the
 * resolved set.
 */
package app.events5;

import app.core.provider.Supplier;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class LazySet implements Supplier {

    private volatile Set resolved = null;
    /**
     * Backed by ConcurrentHashMap, so a null supplier here, or a supplier returning null during
     * resolution, throws NullPointerException.
     */
    private volatile Set pending = Collections.newSetFromMap(new ConcurrentHashMap());

    LazySet(Collection pending) {
        this.pending.addAll(pending);
    }

    synchronized void add(Supplier supplier) {
        if (resolved == null) {
            pending.add(supplier);
        } else {
            resolved.add(supplier.get());
        }
    }

    @Override
    public Set get() {
        if (resolved == null) {
            synchronized (this) {
                if (resolved == null) {
                    resolvePending();
                }
            }
        }
        // The unmodifiable wrapper is a view, so values added later through add show up in sets
        // already returned; equal values collapse into one element.
        return Collections.unmodifiableSet(resolved);
    }

    private synchronized void resolvePending() {
        Set set = Collections.newSetFromMap(new ConcurrentHashMap<>());
        java.util.Iterator pendingIterator = pending.iterator();
        while (pendingIterator.hasNext()) {
            Supplier pending = (Supplier) pendingIterator.next();
            set.add(pending.get());
        }
        resolved = set;
        pending = null;
    }

    static LazySet of(Collection collection) {
        // Throws ClassCastException when the collection is not a Set.
        Set set = (Set) collection;
        return new LazySet(set);
    }
}
