package androidx.core.view.accessibility.queues;

/**
 * Abstract with an empty body; it cannot be instantiated directly.
 */
public abstract class QueueRecorder {
}
