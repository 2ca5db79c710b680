/*
 * Singleton Factory whose get() returns a new ParkNameResolver on every call; the single
 * RegionProvider lives in Holder, initialized on first getInstance().
 */
package park.region;

import dagger.internal.Factory;

public final class RegionProvider implements Factory {
   public static RegionProvider getInstance() {
      return RegionProvider.Holder.INSTANCE;
   }

   @Override
   public ParkNameResolver get() {
      return create();
   }

   public static ParkNameResolver create() {
      return new ParkNameResolver();
   }

   private abstract static class Holder {
      static final RegionProvider INSTANCE = new RegionProvider();
   }
}
