package app.park.carousel;

/**
 * Callbacks for one operation: start, then success or error.
 */
public interface CarouselCallback {
    void onStart();

    void onSuccess(Object result);

    void onError(Throwable error);
}
