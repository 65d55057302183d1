/*
 * Supplies creation extras for a factory owner, ignoring the owner and always returning the shared
 * empty CreationExtras instance.
 */
package androidx.core.view.accessibility.lifecycle;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class ViewModelExtras {
   public static CreationExtras emptyCreationExtras(HasDefaultViewModelProviderFactory receiver) {
      return CreationExtras.Empty.INSTANCE;
   }
}
