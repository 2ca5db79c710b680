/*
 * Contract that yields an untyped Observable for a given ScreenListener.Screen.
 */
package app.news.model;

import app.error.ScreenListener;

import io.reactivex.rxjava3.core.Observable;

public interface ObservableSource2 {

    Observable observe(ScreenListener.Screen screen);

}
