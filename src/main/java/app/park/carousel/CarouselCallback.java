/*
 * Callback contract that reports a start, a typed result or a Throwable error.
 */
package app.park.carousel;

public interface CarouselCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onError(Throwable error);
}
