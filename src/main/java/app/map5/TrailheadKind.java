/*
 * Singleton PinIcon for trailheads, built with 90 where PlaceKind passes 100 to the superclass.
 */
package app.map5;

public final class TrailheadKind extends MapPin.PinIcon {
  public static final TrailheadKind INSTANCE = new TrailheadKind();

  private TrailheadKind() {
    super(90);
  }

  /**
   * Treats every TrailheadKind as equal; only INSTANCE can exist, given the private constructor.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TrailheadKind)) return false;
    return true;
  }

  /**
   * Returns a constant, consistent with equals accepting all TrailheadKind objects.
   */
  @Override
  public int hashCode() {
    return -1865965505;
  }

  @Override
  public String toString() {
    return "Trailhead";
  }
}
