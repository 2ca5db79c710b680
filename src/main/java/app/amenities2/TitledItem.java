/*
 * A layer item that also carries an identifier and a title.
 */
package app.amenities2;

public interface TitledItem extends LayerItem {
    String getId();

    String getTitle();
}
