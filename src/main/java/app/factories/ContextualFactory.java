package app.factories;

import Za.c_2;

public final class ContextualFactory implements c_2 {
    private static abstract class Holder {
        static final ContextualFactory instance = new ContextualFactory();
    }
    public static ContextualFactory instance() { return Holder.instance; }
    public static UrlFileNameFormatter newInstance() {
        return new UrlFileNameFormatter();
    }
    /**
     * The factory is a shared instance, but each call returns a new UrlFileNameFormatter.
     */
    @Override
    public UrlFileNameFormatter get() {
        return newInstance();
    }
}
