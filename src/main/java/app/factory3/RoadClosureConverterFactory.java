/*
 * Dagger-style factory for RoadClosureConverter: getInstance returns one shared factory, while
 * get() and createHelper build a new converter on every call.
 */
package app.factory3;

import dagger.internal.Factory;

public final class RoadClosureConverterFactory implements Factory {

    // Lazily initialized singleton holder.
    private abstract static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, on the first getInstance call; JVM class
         * initialization makes this creation thread-safe.
         */
        static final RoadClosureConverterFactory INSTANCE = new RoadClosureConverterFactory();
    }

    public static RoadClosureConverterFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static RoadClosureConverter createHelper() {
        return new RoadClosureConverter();
    }

    @Override
    public RoadClosureConverter get() {
        return createHelper();
    }
}
