package app.park.screen;

import Za.c_2;
import Za.f_2;

import android.content.Context;

import gov.fendabex.mobileapp.park.data.AlertsChecker;

import park.events.EventMapper;

/**
 * The constructor takes providers in a different order from the field declarations. create and
 * provide share the constructor order: formatter, filter, checker, context, data.
 */
public final class ParkAlertsFactory implements c_2 {
   private final f_2 contextProvider;
   private final f_2 formatterProvider;
   private final f_2 checkerProvider;
   private final f_2 filterProvider;
   private final f_2 dataProvider;

   public ParkAlertsFactory(f_2 formatterProvider, f_2 filterProvider, f_2 checkerProvider, f_2 contextProvider, f_2 dataProvider) {
      this.formatterProvider = formatterProvider;
      this.filterProvider = filterProvider;
      this.checkerProvider = checkerProvider;
      this.contextProvider = contextProvider;
      this.dataProvider = dataProvider;
   }

   public static ParkAlertsFactory create(f_2 formatterProvider, f_2 filterProvider, f_2 checkerProvider, f_2 contextProvider, f_2 dataProvider) {
      return new ParkAlertsFactory(formatterProvider, filterProvider, checkerProvider, contextProvider, dataProvider);
   }

   /**
    * Each call asks every provider again and always builds a new ParkScreenStateBuilder. A
    * provider yielding another type fails here with ClassCastException.
    */
   @Override
   public ParkScreenStateBuilder get() {
      return provide((ParkListFormatter) this.formatterProvider.get(), (ParkListFilter) this.filterProvider.get(), (AlertsChecker) this.checkerProvider.get(), (Context) this.contextProvider.get(), (EventMapper) this.dataProvider.get());
   }

   public static ParkScreenStateBuilder provide(ParkListFormatter formatter, ParkListFilter filter, AlertsChecker checker, Context context, EventMapper data) {
      return new ParkScreenStateBuilder(formatter, filter, checker, context, data);
   }
}
