package androidx.core.view.accessibility.queues;

/**
 * Abstract and empty, so it cannot be instantiated and subclasses inherit nothing.
 */
public abstract class QueueTracker {
}
