/*
 * Dagger factory that builds a MediaGeotagger from three providers: a MediaLocationReader, an
 * IxroTroLookup and a MediaItemDao. Each get() call pulls one value from every provider and builds
 * a fresh geotagger through newInstance.
 */
package app.geotag;

import app.data.dao.MediaItemDao;
import app.media.MediaLocationReader;
import ixrotro.IxroTroLookup;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProviderFactory implements Factory {
   public static ProviderFactory create(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
      return new ProviderFactory(firstProvider, secondProvider, thirdProvider);
   }

   @Override
   public MediaGeotagger get() {
      // Provider order matters: the first, second and third must yield a MediaLocationReader, a
      // IxroTroLookup and a MediaItemDao, or the casts throw.
      return newInstance((MediaLocationReader)this.firstProvider.get(), (IxroTroLookup)this.secondProvider.get(), (MediaItemDao)this.thirdProvider.get());
   }

   /**
    * Lets callers build a geotagger from ready values without providers; the arguments go to the
    * constructor in the same order.
    */
   public static MediaGeotagger newInstance(MediaLocationReader locationReader, IxroTroLookup boundaryLookup, MediaItemDao mediaItemDao) {
      return new MediaGeotagger(locationReader, boundaryLookup, mediaItemDao);
   }

   /**
    * The providers are kept unresolved so that each get() asks them anew rather than reusing
    * earlier values.
    */
   private final Provider firstProvider;
   private final Provider secondProvider;
   private final Provider thirdProvider;

   public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }
}
