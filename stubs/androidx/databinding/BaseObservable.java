/*
 * Stand-in for androidx.databinding:databinding-runtime (not served here): an Observable that keeps
 * its callbacks and tells them of property changes.
 */
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class BaseObservable implements Observable {
  private final transient List<OnPropertyChangedCallback> callbacks = new ArrayList<>();

  @Override
  public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    if (!callbacks.contains(callback)) {
      callbacks.add(callback);
    }
  }

  @Override
  public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    callbacks.remove(callback);
  }

  /** Tells the callbacks that every property may have changed (field id 0). */
  public void notifyChange() {
    notifyPropertyChanged(0);
  }

  public void notifyPropertyChanged(int fieldId) {
    List<OnPropertyChangedCallback> snapshot;
    synchronized (this) {
      snapshot = new ArrayList<>(callbacks);
    }
    for (OnPropertyChangedCallback callback : snapshot) {
      callback.onPropertyChanged(this, fieldId);
    }
  }
}
