/*
 * Adapts a LocationServiceClient to ServiceSupplier by casting the result of its getService() to
 * LocationService.
 */
package fusedlocation;

final class ServiceAdapter implements ServiceSupplier {
   final LocationServiceClient delegate;

   ServiceAdapter(LocationServiceClient delegate) {
      this.delegate = delegate;
   }

   public final LocationService getService() {
      // The cast throws if the client returns any other type.
      return (LocationService)this.delegate.getService();
   }
}
