/*
 * Returns the lifecycle of the given owner; a null owner throws NullPointerException.
 */
package androidx.core.view.accessibility.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public abstract class LifecycleUtils {
   public static Lifecycle getLifecycle(LifecycleRegistryOwner receiver) {
      return receiver.getLifecycle();
   }
}
