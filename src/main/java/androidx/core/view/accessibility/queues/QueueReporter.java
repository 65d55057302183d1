package androidx.core.view.accessibility.queues;

/**
 * Carries no state or behaviour; extending it adds only the type.
 */
public abstract class QueueReporter {
}
