/*
 * Holds a static onIdle hook whose body is empty, so calling it has no effect.
 */
package app.auto.media;

public abstract class PlaybackHooks {

    public static void onIdle() {
    }
}
