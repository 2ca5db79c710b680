/*
 * Static setters that write dependencies into fields of an EventsListingActivity; since that
 * activity sits in another package, those fields must be public.
 */
package app.events6;

import androidx.lifecycle.ViewModelProvider;

import app.events.navigation.EventsListingNavigator;
import app.permission.PermissionFlow;

import gov.fendabex.mobileapp.ui.events.screen.EventsListingActivity;

public abstract class EventsListingInjector {
   /**
    * Despite its name, this sets the activity's eventsListingRouter from the navigator.
    */
   public static void injectViewModel(EventsListingActivity activity, EventsListingNavigator navigator) {
      activity.eventsListingRouter = navigator;
   }

   /**
    * Assigns the PermissionFlow to the activity's permissionProvider.
    */
   public static void injectDispatcher(EventsListingActivity activity, PermissionFlow permissionFlow) {
      activity.permissionProvider = permissionFlow;
   }

   /**
    * Stores the factory in the activity's viewModelFactory field.
    */
   public static void injectLifecycleFactory(EventsListingActivity activity, ViewModelProvider.Factory factory) {
      activity.viewModelFactory = factory;
   }
}
