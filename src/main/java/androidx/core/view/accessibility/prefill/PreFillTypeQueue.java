/*
 * A snapshot of the map's keys, taken in the constructor, and a running total drive next(). next()
 * reads the key at cursor and lowers that key's count in the shared map. It drops the key from
 * both the map and the list when its last use is taken, then advances the cursor. isExhausted()
 * tells callers when to stop.
 */
package androidx.core.view.accessibility.prefill;

import com.bumptech.glide.load.engine.prefill.PreFillType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Hands out pre-fill types round-robin, each as many times as its count in the map.
 */
public final class PreFillTypeQueue {
    /**
     * The caller's map is stored directly, and next() decrements and removes its entries in place.
     */
    public final Map bucketCounts;
    /**
     * Key order follows the map's keySet iteration order.
     */
    public final List keys;

    public int cursor;

    //which is equal to the sum of the initial values in bucketCounts.values()
    public int remaining;

    /**
     * Counts must be non-null and at least 1. For example, {A:2, B:1} gives remaining 3, and
     * next() then yields A, B, A.
     */
    public PreFillTypeQueue(Map bucketCounts) {
        this.bucketCounts = bucketCounts;
        keys = new ArrayList<PreFillType>(bucketCounts.keySet());
        for (Integer value : (Collection<Integer>) bucketCounts.values()) {
            remaining += value;
        }
    }

    /**
     * Call this only while isExhausted() is false; with no keys left, keys.get throws
     * IndexOutOfBoundsException.
     */
    public PreFillType next() {
        PreFillType current = (PreFillType) keys.get(cursor);
        Integer count = (Integer) bucketCounts.get(current);
        // Unboxes the Integer, so this compares values. Example: with keys in the order A, B, C
        // and counts {A:2, B:1, C:1}, removing B leaves C in B's slot, and the cursor then steps
        // past it, so the order is A, B, A, C.
        if (count == 1) {
            bucketCounts.remove(current);
            keys.remove(cursor);
        } else {
            bucketCounts.put(current, count - 1);
        }
        remaining--;
        // Wrapping by the current size keeps cursor within bounds after a removal shrinks keys.
        cursor = keys.isEmpty() ? 0 : (cursor + 1) % keys.size();
        return current;
    }

    public boolean isExhausted() {
        return remaining == 0;
    }
}
