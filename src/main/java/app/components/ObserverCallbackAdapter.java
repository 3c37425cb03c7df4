/*
 * LiveData observer that forwards every emitted value to the wrapped Function1 callback.
 */
package app.components;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

// cette classe permet de standardiser les appels aux methodes de reception
public final class ObserverCallbackAdapter implements Observer {

  public final int switchId;
  public final Function1 callback;

  public ObserverCallbackAdapter(int caseId, Function1 method) {
    super();
    this.switchId = caseId;
    this.callback = method;
  }

  @Override
  public final void onChanged(Object obj) {
    // Every switchId value, including unlisted ones, reaches the same callback.invoke(obj) call,
    // so the id does not change the result.
    switch (switchId) {
      case 0:
        callback.invoke(obj);
        return;

      case 1:
        callback.invoke(obj);
        return;

      case 2:
        callback.invoke(obj);
        return;

      case 3:
        callback.invoke(obj);
        return;

      default:
        callback.invoke(obj);
        return;
    }

  }
}
