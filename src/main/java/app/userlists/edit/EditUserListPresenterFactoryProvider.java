package app.userlists.edit;

import Za.d_2;
import Za.f_2;

import ui.userlists.UserListUIModel;

public final class EditUserListPresenterFactoryProvider implements EditListViewModel.AssistedFactory {
  private final EditUserListPresenterFactory factory;

  /**
   * This only forwards to the factory. The list passed to create reaches createEditor unchanged.
   */
  EditUserListPresenterFactoryProvider(EditUserListPresenterFactory factory) {
    this.factory = factory;
  }

  @Override
  public EditListViewModel create(UserListUIModel userUserListUIModel) {
    return factory.createEditor(userUserListUIModel);
  }

  public static f_2 provide(EditUserListPresenterFactory factory) {
    // Wraps a new forwarding instance in d_2.a and returns it as f_2.
    return d_2.a(new EditUserListPresenterFactoryProvider(factory));
  }
}
