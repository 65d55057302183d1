package androidx.core.view.accessibility.queues;

/**
 * Has no helpers despite the name; it is an empty abstract type.
 */
public abstract class QueueUtils {
}
