/*
 * Lets an object be handed back for reuse through one recycle call.
 */
package androidx.core.view.accessibility.cache;

public interface Poolable {
   void recycle();
}
