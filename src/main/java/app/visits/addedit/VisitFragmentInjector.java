/*
 * Static setters that write injected dependencies straight into fields of
 * AddEditVisitBottomSheetFragment; parameter and field names differ, so formatter, a
 * PermissionFlow, lands in permissionProvider and navigator lands in router.
 */
package app.visits.addedit;

import app.visits.navigation.AddEditNavigator;

import app.permission.PermissionFlow;

public abstract class VisitFragmentInjector {
  public static void setVisitFormatter(AddEditVisitBottomSheetFragment target, PermissionFlow formatter) {
    target.permissionProvider = formatter;
  }

  public static void setNavigator(AddEditVisitBottomSheetFragment target, AddEditNavigator navigator) {
    target.router = navigator;
  }

  public static void setPresenterFactory(AddEditVisitBottomSheetFragment target, AddEditVisitViewModel.AssistedFactory presenterFactory) {
    target.viewModelFactory = presenterFactory;
  }
}
