package androidx.core.view.accessibility.base;

/**
 * Abstract with an empty body; it cannot be instantiated directly.
 */
public abstract class BaseReporter {
}
