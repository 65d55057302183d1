/*
 * Holds one fixed-size block of waiter slots in a coroutine semaphore's segmented queue, linked to
 * the previous segment through the library's Segment base. The slot array and getNumberOfSlots
 * both use the library's segment size, so they stay in step.
 */
package androidx.core.view.accessibility.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.sync.SemaphoreKt;

public final class SemaphoreSegment
        extends Segment
{

    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers)
    {
        super(id, prev, pointers);
        slots = new AtomicReferenceArray<>(SemaphoreKt.SEGMENT_SIZE);
    }

    @Override public int getNumberOfSlots()
    {
        return kotlinx.coroutines.sync.SemaphoreKt.SEGMENT_SIZE;
    }

    /**
     * Marks the slot as cancelled before calling onSlotCleaned so the base class counts one more
     * cleaned slot; the index must be below the segment size.
     */
    @Override public void onCancellation(int index, Throwable cause, CoroutineContext context)
    {
        getSlots().set(index, SemaphoreKt.CANCELLED);
        onSlotCleaned();
    }

    public final AtomicReferenceArray getSlots()
    {
        return slots;
    }

    public String toString()
    {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + ']';
    }


}
