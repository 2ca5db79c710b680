package app.di2;

/**
 * Empty declaration; its contract and its Builder's come entirely from Xa.b_2.
 */
public interface WeatherSubcomponent
extends Xa.b_2 {
   public interface Builder
   extends Xa.b_2.a_2 {
   }
}
