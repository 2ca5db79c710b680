/*
 * Lazily created singleton factory for UrlFileNameFormatter: the nested Holder class creates the
 * shared factory on first use of instance, while get builds a new formatter on each call.
 */
package app.factories;

import dagger.internal.Factory;

public final class ContextualFactory implements Factory {
    private static abstract class Holder {
        static final ContextualFactory instance = new ContextualFactory();
    }
    public static ContextualFactory instance() { return Holder.instance; }
    public static UrlFileNameFormatter newInstance() {
        return new UrlFileNameFormatter();
    }
    @Override
    public UrlFileNameFormatter get() {
        return newInstance();
    }
}
