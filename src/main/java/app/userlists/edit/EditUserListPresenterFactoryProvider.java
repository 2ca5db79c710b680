/*
 * Adapts EditUserListPresenterFactory to EditListViewModel.AssistedFactory: create forwards the
 * list model to createEditor. provide wraps one such adapter so it can be injected, for example
 * into EditListBottomSheetFragment through EditListSheetInjector.
 */
package app.userlists.edit;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ui.userlists.UserListUIModel;

public final class EditUserListPresenterFactoryProvider implements EditListViewModel.AssistedFactory {
  private final EditUserListPresenterFactory factory;

  EditUserListPresenterFactoryProvider(EditUserListPresenterFactory factory) {
    this.factory = factory;
  }

  @Override
  public EditListViewModel create(UserListUIModel userUserListUIModel) {
    return factory.createEditor(userUserListUIModel);
  }

  public static Provider provide(EditUserListPresenterFactory factory) {
    // Wraps a new forwarding instance in InstanceFactory.create and returns it as Provider.
    return InstanceFactory.create(new EditUserListPresenterFactoryProvider(factory));
  }
}
