/*
 * Declares map-view configuration: setters for settings, distance per pixel, view width and pixel
 * ratio, and a getter for the ratio.
 */
package map;

import mapconfig.MapSettings;

public interface MapViewSettings {
    void setSettings(MapSettings mapSettings);

    float getPixelRatio();

    void setDistancePerPixel(float f);

    void setMapViewWidth(float width);

    void setPixelRatio(float ratio);
}
