package app.resources2;

public abstract class LayoutIds {
  public static final int layoutId;

  static {
    // Assigned once in the static initializer, so the value is fixed after class load.
    layoutId = 2131559848;
  }
}
