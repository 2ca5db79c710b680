/*
 * Returns a new MapPresenterImpl; mask 1 lets its first constructor argument take its default.
 */
package app.map.ui;

public abstract class MapPresenterFactory {
    public static final MapPresenter createPresenter() {
        return new MapPresenterImpl(null, 1, null);
    }
}
