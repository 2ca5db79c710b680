package app.events6;

import Za.c_2;
import Za.f_2;

import app.context2.ErrorMapper;
import app.events2.EventsByDateSource;
import app.park.SavedEventsToggler;
import tracking.CalendarTracking;

import events.EventListBuilder;

import gov.fendabex.mobileapp.park.data.ParkSavedEventsRepository;

/**
 * Each get() reads all six providers and builds a new EventsListViewModel.
 */
public final class SavedEventsPresenterFactory implements c_2 {
   private final f_2 contextProvider;
   private final f_2 filterProvider;
   private final f_2 loggerProvider;
   private final f_2 regionProvider;
   private final f_2 repositoryProvider;
   private final f_2 schedulerProvider;

   public SavedEventsPresenterFactory(f_2 contextProvider, f_2 regionProvider, f_2 repositoryProvider, f_2 schedulerProvider, f_2 filterProvider, f_2 loggerProvider) {
      this.contextProvider = contextProvider;
      this.regionProvider = regionProvider;
      this.repositoryProvider = repositoryProvider;
      this.schedulerProvider = schedulerProvider;
      this.filterProvider = filterProvider;
      this.loggerProvider = loggerProvider;
   }

   public static SavedEventsPresenterFactory create(f_2 contextProvider, f_2 regionProvider, f_2 repositoryProvider, f_2 schedulerProvider, f_2 filterProvider, f_2 loggerProvider) {
      return new SavedEventsPresenterFactory(contextProvider, regionProvider, repositoryProvider, schedulerProvider, filterProvider, loggerProvider);
   }

   public static EventsListViewModel newInstance(CalendarTracking tracking, EventsByDateSource source, ParkSavedEventsRepository repository, SavedEventsToggler toggler, EventListBuilder builder, ErrorMapper errorMapper) {
      return new EventsListViewModel(tracking, source, repository, toggler, builder, errorMapper);
   }

   @Override
   public EventsListViewModel get() {
      // Providers map by constructor position, not by field name: context gives CalendarTracking,
      // region gives EventsByDateSource, repository gives ParkSavedEventsRepository, scheduler
      // gives SavedEventsToggler, filter gives EventListBuilder, logger gives ErrorMapper. A
      // mismatch throws ClassCastException here.
      return newInstance((CalendarTracking)this.contextProvider.get(), (EventsByDateSource)this.regionProvider.get(), (ParkSavedEventsRepository)this.repositoryProvider.get(), (SavedEventsToggler)this.schedulerProvider.get(), (EventListBuilder)this.filterProvider.get(), (ErrorMapper)this.loggerProvider.get());
   }
}
