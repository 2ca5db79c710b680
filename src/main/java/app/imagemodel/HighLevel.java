/*
 * Singleton ImageType whose level() returns 3; the private constructor passes null to ImageType.
 */
package app.imagemodel;

public final class HighLevel extends ImageType {
  public static final HighLevel INSTANCE = new HighLevel();
  private static final int LEVEL;

  private HighLevel() {
    super(null);
  }

  static {
    LEVEL = 3;
  }

  @Override
  public int level() {
    return LEVEL;
  }
}
