/*
 * Models a color as one of exactly two final variants, each wrapping a single int: a direct color
 * value or a resource id. Each class routes equals, hashCode and toString through public static
 * helpers that take the bare int, so the same logic can run without an instance. unwrap returns
 * its argument unchanged.
 */
package app.imagemodel;

public sealed interface ColorSource permits ColorSource.SimpleColor, ColorSource.ResourceColor {
  // Simple color
  final class SimpleColor implements ColorSource {
    private final int color;

    public SimpleColor(int color) {
      this.color = color;
    }

    public static final SimpleColor of(int color) {
      return new SimpleColor(color);
    }

    public static int unwrap(int color) {
      return color;
    }

    /**
     * Null or any object that is not a SimpleColor fails the instanceof test, so SimpleColor.of(5)
     * never equals ResourceColor.of(5) even though both hold 5.
     */
    public static boolean equalsImpl(int color, Object other) {
      if (!(other instanceof SimpleColor)) return false;
      return color == ((SimpleColor) other).getColor();
    }

    public static int hashCodeImpl(int color) {
      return Integer.hashCode(color);
    }

    public static String toStringImpl(int color) {
      return "Simple(color=" + color + ")";
    }

    @Override
    public boolean equals(Object obj) {
      return equalsImpl(color, obj);
    }

    public final int getColor() {
      return color;
    }

    @Override
    public int hashCode() {
      return hashCodeImpl(color);
    }

    @Override
    public String toString() {
      return toStringImpl(color);
    }
  }

  // Resource color
  final class ResourceColor implements ColorSource {
    private final int id;

    public ResourceColor(int id) {
      this.id = id;
    }

    public static final ResourceColor of(int id) {
      return new ResourceColor(id);
    }

    public static int unwrap(int id) {
      return id;
    }

    /**
     * As in SimpleColor, only a ResourceColor with the same id matches; for example,
     * toStringImpl(7) below gives Resource(id=7).
     */
    public static boolean equalsImpl(int id, Object other) {
      if (!(other instanceof ResourceColor)) return false;
      return id == ((ResourceColor) other).getId();
    }

    public static int hashCodeImpl(int id) {
      return Integer.hashCode(id);
    }

    public static String toStringImpl(int id) {
      return "Resource(id=" + id + ")";
    }

    @Override
    public boolean equals(Object obj) {
      return equalsImpl(id, obj);
    }

    public final int getId() {
      return id;
    }

    @Override
    public int hashCode() {
      return hashCodeImpl(id);
    }

    @Override
    public String toString() {
      return toStringImpl(id);
    }
  }
}
