/*
 * Singleton ImageType whose level() returns 1; the private constructor passes null to ImageType.
 */
package app.imagemodel;

public final class LowLevel extends ImageType {
  public static final LowLevel INSTANCE = new LowLevel();
  private static final int LEVEL;

  private LowLevel() {
    super(null);
  }

  static {
    LEVEL = 1;
  }

  @Override
  public int level() {
    return LEVEL;
  }
}
