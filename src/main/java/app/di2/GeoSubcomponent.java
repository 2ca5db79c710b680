package app.di2;

/**
 * Empty interface; all members, its Builder's included, come from Xa.b_2.
 */
public interface GeoSubcomponent
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
