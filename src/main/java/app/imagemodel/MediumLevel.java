/*
 * Singleton ImageType whose level() returns 2; the private constructor passes null to ImageType.
 */
package app.imagemodel;

public final class MediumLevel extends ImageType {
  public static final MediumLevel INSTANCE = new MediumLevel();
  private static final int LEVEL;

  private MediumLevel() {
    super(null);
  }

  static {
    LEVEL = 2;
  }

  @Override
  public int level() {
    return LEVEL;
  }
}
