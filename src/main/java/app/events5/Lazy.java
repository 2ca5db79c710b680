/*
 * Wraps a Supplier so its get runs at most once, using double-checked locking against a sentinel.
 * The first result, null included, is cached and the delegate dropped, while a throwing delegate
 * leaves the sentinel in place so a later get tries again.
 */
package app.events5;

import app.core.provider.Supplier;

public class Lazy implements Supplier {
    private static final Object UNINITIALIZED = new Object();

    private volatile Object value = UNINITIALIZED;
    private volatile Supplier delegate;

    public Lazy(Supplier provider) {
        this.delegate = provider;
    }

    @Override
    public Object get() {
        Object value = this.value;
        if (value == UNINITIALIZED) {
            synchronized (this) {
                value = this.value;
                if (value == UNINITIALIZED) {
                    this.value = value = this.delegate.get();
                    this.delegate = null;
                }
            }
        }
        return value;
    }
}
