package androidx.core.view.accessibility.base;

/**
 * Abstract and empty, so it cannot be instantiated and subclasses inherit nothing from it.
 */
public abstract class BaseTracker {
}
