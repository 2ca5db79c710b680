/*
 * Singleton PinIcon for places; the private constructor leaves INSTANCE as the only object.
 */
package app.map5;

public final class PlaceKind extends MapPin.PinIcon {
  public static final PlaceKind INSTANCE = new PlaceKind();

  private PlaceKind() {
    super(100);
  }

  /**
   * Any PlaceKind counts as equal, which with a single instance matches identity.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PlaceKind)) return false;
    return true;
  }

  /**
   * A fixed value keeps equal objects hashing alike.
   */
  @Override
  public int hashCode() {
    return 1680457952;
  }

  @Override
  public String toString() {
    return "Place";
  }
}
