/*
 * A Parcelable item shown in a layer, with a label and a subtitle.
 */
package app.amenities2;

import android.os.Parcelable;

public interface LayerItem extends Parcelable {
    String getLabel();

    String getSubtitle();
}
