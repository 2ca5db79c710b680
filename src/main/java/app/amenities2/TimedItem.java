package app.amenities2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public interface TimedItem extends TitledItem {
    String getCategory();
    Long getDurationMillis();

    /**
     * Returns null when no duration is set. Example: 125000 ms gives "2:05".
     */
    default String getDescription() {
        Long duration = getDurationMillis();
        if (duration != null) {
            long millis = duration;
            return new SimpleDateFormat("m:ss", Locale.US).format(new Date(millis));
        }
        return null;
    }
}
