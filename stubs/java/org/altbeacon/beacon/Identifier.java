// Stand-in for AltBeacon's Identifier (org.altbeacon.beacon, not served here): one beacon identifier
// (UUID, major or minor) kept as its text form.
package org.altbeacon.beacon;

public class Identifier {
    private final String value;

    private Identifier(String value) { this.value = value; }

    public static Identifier parse(String stringValue) {
        if (stringValue == null) throw new NullPointerException("Identifiers cannot be constructed from null pointers");
        return new Identifier(stringValue.toLowerCase(java.util.Locale.ROOT));
    }

    public static Identifier fromInt(int intValue) { return new Identifier(String.valueOf(intValue)); }

    public int toInt() { return Integer.parseInt(value); }

    @Override public String toString() { return value; }

    @Override public boolean equals(Object that) { return that instanceof Identifier && ((Identifier) that).value.equals(value); }

    @Override public int hashCode() { return value.hashCode(); }
}
