/*
 * Shared factory for UrlNormalizer, created lazily by the nested Holder on the first call to
 * instance; get takes no dependencies and builds a new normalizer on each call.
 */
package app.tours;

import dagger.internal.Factory;

public final class ToursFactory implements Factory {
    private static abstract class Holder {
        static final ToursFactory instance = new ToursFactory();
    }
    public static ToursFactory instance() { return Holder.instance; }
    public static UrlNormalizer newInstance() {
        return new UrlNormalizer();
    }
    @Override
    public UrlNormalizer get() {
        return newInstance();
    }
}
