package androidx.core.view.accessibility.queues;

/**
 * Holds no lock objects or methods; it is an empty abstract type.
 */
public abstract class QueueLocks {
}
