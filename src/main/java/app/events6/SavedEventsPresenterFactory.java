/*
 * Supplies EventsListViewModel instances from six held Providers. get() fetches one value from
 * each, casts it and passes all six to newInstance, which calls the view model's constructor.
 * Every get() therefore builds a fresh view model, and create is only a static route to the
 * constructor.
 */
package app.events6;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.context2.ErrorMapper;
import app.events2.EventsByDateSource;
import app.park.SavedEventsToggler;
import app.tracking.NpsCalendarTracking;

import events.EventListBuilder;

import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository;

public final class SavedEventsPresenterFactory implements Factory {
   private final Provider contextProvider;
   private final Provider filterProvider;
   private final Provider loggerProvider;
   private final Provider regionProvider;
   private final Provider repositoryProvider;
   private final Provider schedulerProvider;

   /**
    * Parameter order is context, region, repository, scheduler, filter, logger, unlike the
    * alphabetical field declarations; callers and create must keep this order, because get() casts
    * each field's value to the type at the matching constructor position.
    */
   public SavedEventsPresenterFactory(Provider contextProvider, Provider regionProvider, Provider repositoryProvider, Provider schedulerProvider, Provider filterProvider, Provider loggerProvider) {
      this.contextProvider = contextProvider;
      this.regionProvider = regionProvider;
      this.repositoryProvider = repositoryProvider;
      this.schedulerProvider = schedulerProvider;
      this.filterProvider = filterProvider;
      this.loggerProvider = loggerProvider;
   }

   public static SavedEventsPresenterFactory create(Provider contextProvider, Provider regionProvider, Provider repositoryProvider, Provider schedulerProvider, Provider filterProvider, Provider loggerProvider) {
      return new SavedEventsPresenterFactory(contextProvider, regionProvider, repositoryProvider, schedulerProvider, filterProvider, loggerProvider);
   }

   /**
    * Builds the view model straight from already resolved dependencies, with no Provider involved;
    * argument order follows the EventsListViewModel constructor.
    */
   public static EventsListViewModel newInstance(NpsCalendarTracking tracking, EventsByDateSource source, ParkSavedEventsRepository repository, SavedEventsToggler toggler, EventListBuilder builder, ErrorMapper errorMapper) {
      return new EventsListViewModel(tracking, source, repository, toggler, builder, errorMapper);
   }

   @Override
   public EventsListViewModel get() {
      // Providers map by constructor position, not by field name: context gives NpsCalendarTracking,
      // region gives EventsByDateSource, repository gives ParkSavedEventsRepository, scheduler
      // gives SavedEventsToggler, filter gives EventListBuilder, logger gives ErrorMapper. A
      // mismatch throws ClassCastException here.
      return newInstance((NpsCalendarTracking)this.contextProvider.get(), (EventsByDateSource)this.regionProvider.get(), (ParkSavedEventsRepository)this.repositoryProvider.get(), (SavedEventsToggler)this.schedulerProvider.get(), (EventListBuilder)this.filterProvider.get(), (ErrorMapper)this.loggerProvider.get());
   }
}
