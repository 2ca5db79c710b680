package app.auto.mapper;

import Za.c_2;

/**
 * One shared provider instance, created on first getInstance through the holder class.
 */
public final class NoArgProvider implements c_2 {

    public static NoArgProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TourImageMapper provideInstance() {
        return new TourImageMapper();
    }


    private abstract static class InstanceHolder {

        static final NoArgProvider INSTANCE = new NoArgProvider();
    }

    @Override
    public TourImageMapper get() {
        // Returns a new TourImageMapper each call.
        return provideInstance();
    }
}
