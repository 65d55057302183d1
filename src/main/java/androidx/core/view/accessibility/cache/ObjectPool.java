/*
 * acquire takes a queued object or, when the queue is empty, builds one with create(), and release
 * hands objects back to the queue.
 */
package androidx.core.view.accessibility.cache;

import com.bumptech.glide.util.Util;

import java.util.Queue;

// Reuses released objects, keeping at most 20 of them.
public abstract class ObjectPool {
   public final Queue pool = Util.createQueue(20);

   public Poolable acquire() {
      Poolable queued = (Poolable)this.pool.poll();
      if (queued == null) {
         queued = this.create();
      }

      return queued;
   }

   public abstract Poolable create();

   public void release(Poolable object) {
      // Once 20 objects are queued, any further released object is not kept.
      if (this.pool.size() < 20) {
         this.pool.offer(object);
      }

   }
}
