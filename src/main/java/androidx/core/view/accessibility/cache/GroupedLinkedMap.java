/*
 * Groups pooled values by key, using a HashMap for lookup and a ring of entries around a sentinel
 * for eviction order. put files new keys at head.prev, get moves a key to head.next before
 * popping, and removeLast walks backward from head.prev, discarding emptied keys until a value
 * turns up.
 */
package androidx.core.view.accessibility.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Maps keys to lists of values; the keys form a circular linked list around head,
// and removeLast pops values starting from the entry before head.
public class GroupedLinkedMap {
   public final LinkedEntry head = new LinkedEntry();
   public final Map keyIndex = new HashMap();

   public static class LinkedEntry {
      public final Object key;
      public LinkedEntry next;
      public LinkedEntry prev;
      public List values;

      public LinkedEntry() {
         this((Object)null);
      }

      /**
       * A new entry links to itself, so the unlink inside moveToHead or moveToTail changes nothing
       * before the entry is spliced in.
       */
      public LinkedEntry(Object key) {
         this.prev = this;
         this.next = this;
         this.key = key;
      }

      public void add(Object value) {
         if (this.values == null) {
            this.values = new ArrayList();
         }

         this.values.add(value);
      }

      public Object pop() {
         int valueSize = this.size();
         // Takes from the end of the list, so the value most recently added under a key comes out
         // first.
         return valueSize > 0 ? this.values.remove(valueSize - 1) : null;
      }

      public int size() {
         return this.values != null ? this.values.size() : 0;
      }
   }

   public static void link(LinkedEntry entry) {
      entry.next.prev = entry;
      entry.prev.next = entry;
   }

   /**
    * Splices the entry in just before head, the first place removeLast looks.
    */
   public final void moveToHead(LinkedEntry entry) {
      unlink(entry);
      entry.prev = this.head.prev;
      entry.next = this.head;
      link(entry);
   }

   /**
    * Splices the entry in just after head, the last place removeLast looks.
    */
   public final void moveToTail(LinkedEntry entry) {
      unlink(entry);
      entry.prev = this.head;
      entry.next = this.head.next;
      link(entry);
   }

   /**
    * The entry keeps its own prev and next, which lets removeLast continue walking backward after
    * unlinking it.
    */
   public static void unlink(LinkedEntry entry) {
      entry.prev.next = entry.next;
      entry.next.prev = entry.prev;
   }

   public Object get(Poolable key) {
      LinkedEntry entry = (LinkedEntry)this.keyIndex.get(key);
      if (entry == null) {
         entry = new LinkedEntry(key);
         this.keyIndex.put(key, entry);
      } else {
         // An equal key is already stored in the index, so the caller's copy is recycled instead
         // of being kept.
         key.recycle();
      }

      this.moveToTail(entry);
      // For a key seen for the first time this returns null and leaves an empty entry, which
      // removeLast later discards.
      return entry.pop();
   }

   public void put(Poolable key, Object value) {
      LinkedEntry entry = (LinkedEntry)this.keyIndex.get(key);
      if (entry == null) {
         entry = new LinkedEntry(key);
         this.moveToHead(entry);
         this.keyIndex.put(key, entry);
      } else {
         key.recycle();
      }

      entry.add(value);
   }

   public Object removeLast() {
      for (LinkedEntry last = this.head.prev; !last.equals(this.head); last = last.prev) {
         Object removed = last.pop();
         if (removed != null) {
            return removed;
         }

         unlink(last);
         this.keyIndex.remove(last.key);
         ((Poolable)last.key).recycle();
      }

      return null;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("GroupedLinkedMap( ");
      boolean hadAtLeastOneItem = false;

      for (LinkedEntry current = this.head.next; !current.equals(this.head); current = current.next) {
         hadAtLeastOneItem = true;
         sb.append('{');
         sb.append(current.key);
         sb.append(':');
         sb.append(current.size());
         sb.append("}, ");
      }

      if (hadAtLeastOneItem) {
         // Drops the trailing ", " after the last entry, giving for example "GroupedLinkedMap(
         // {a:2}, {b:0} )".
         sb.delete(sb.length() - 2, sb.length());
      }

      sb.append(" )");
      return sb.toString();
   }
}
