/*
 * A titled item with a category and an optional duration, which it formats as minutes and seconds.
 */
package app.amenities2;

import java.util.Locale;

public interface TimedItem extends TitledItem {
    String getCategory();
    Long getDurationMillis();

    default String getDescription() {
        Long duration = getDurationMillis();
        if (duration != null) {
            // For 125000 ms, 125000 / 60000 gives 2 minutes and 125 % 60 gives 5 seconds, so the
            // result is "2:05"; a null duration returns null.
            long millis = duration;
            return String.format(Locale.US, "%d:%02d", millis / 60000, (millis / 1000) % 60);
        }
        return null;
    }
}
