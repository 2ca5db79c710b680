/*
 * Supplies ParkScreenStateBuilder instances for dependency injection. It holds five providers, and
 * each get() asks every provider for a value, casts it to the type the builder needs and hands all
 * five to provide, which calls the builder's constructor. The static create and provide let
 * callers build the factory or the builder directly.
 */
package app.park.screen;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

import gov.fendabex.mobileapp.park.data.AlertsChecker;

import park.events.EventMapper;

public final class ParkAlertsFactory implements Factory {
   private final Provider contextProvider;
   private final Provider formatterProvider;
   private final Provider checkerProvider;
   private final Provider filterProvider;
   private final Provider dataProvider;

   /**
    * Parameters arrive in formatter, filter, checker, context, data order, matching create and
    * provide. Every Provider is raw, so swapping two still compiles and only fails when get()
    * casts their values.
    */
   public ParkAlertsFactory(Provider formatterProvider, Provider filterProvider, Provider checkerProvider, Provider contextProvider, Provider dataProvider) {
      this.formatterProvider = formatterProvider;
      this.filterProvider = filterProvider;
      this.checkerProvider = checkerProvider;
      this.contextProvider = contextProvider;
      this.dataProvider = dataProvider;
   }

   public static ParkAlertsFactory create(Provider formatterProvider, Provider filterProvider, Provider checkerProvider, Provider contextProvider, Provider dataProvider) {
      return new ParkAlertsFactory(formatterProvider, filterProvider, checkerProvider, contextProvider, dataProvider);
   }

   @Override
   public ParkScreenStateBuilder get() {
      return provide((ParkListFormatter) this.formatterProvider.get(), (ParkListFilter) this.filterProvider.get(), (AlertsChecker) this.checkerProvider.get(), (Context) this.contextProvider.get(), (EventMapper) this.dataProvider.get());
   }

   public static ParkScreenStateBuilder provide(ParkListFormatter formatter, ParkListFilter filter, AlertsChecker checker, Context context, EventMapper data) {
      return new ParkScreenStateBuilder(formatter, filter, checker, context, data);
   }
}
