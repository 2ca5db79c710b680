package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Function0 that runs a wrapped action and returns Unit. */
public final class InvokeAdapter implements Function0 {
  final Function0 action;

  public InvokeAdapter(Function0 action) {
    this.action = action;
  }

  public final void runAction() {
    this.action.invoke();
  }

  /**
   * The action's own result is discarded, and Unit is always returned.
   */
  @Override
  public Object invoke() {
    this.runAction();
    return Unit.INSTANCE;
  }
}
