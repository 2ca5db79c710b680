/*
 * Formats an int byte count as text. Values under a thousand stay in plain bytes; larger ones are
 * scaled by powers of 1000 and shown with one decimal place and a unit prefix.
 */
package app.format2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.StringCharacterIterator;
import java.util.Locale;

public final class ByteCountFormatter {
    public static final ByteCountFormatter INSTANCE = new ByteCountFormatter();

    private ByteCountFormatter() {}

    /**
     * Formats a byte count in SI (1000-based) units, e.g. "1.5 kB".
     */
    public final String formatBytes(int bytes) {
        // The range is asymmetric: -999 prints "-999 B", but -1000 goes on to print "-1 kB".
        if (bytes < 1000 && -999 <= bytes) {
            return bytes + " B";
        }
        StringCharacterIterator ci = new StringCharacterIterator("kMGTPE");
        // The cutoff is 999950, not 1000000, so rounding cannot print "1000 kB". For example,
        // 999950 becomes 999 and prints "1 MB", while 999949 prints "999.9 kB". The int maximum
        // only reaches G and prints "2.1 GB".
        while (bytes <= -999950 || bytes >= 999950) {
            bytes = bytes / 1000;
            ci.next();
        }

        // US symbols force a dot as the separator, and "#.#" drops a trailing zero, so 1000 gives
        // "1 kB".
        return new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US)).format(bytes / 1000.0) + ' ' + ci.current() + "B";
    }
}
