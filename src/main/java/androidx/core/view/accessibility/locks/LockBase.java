package androidx.core.view.accessibility.locks;

/**
 * Abstract with an empty body; it cannot be instantiated directly.
 */
public abstract class LockBase {
}
