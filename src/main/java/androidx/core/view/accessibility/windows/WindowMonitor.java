package androidx.core.view.accessibility.windows;

/**
 * Abstract with an empty body; it cannot be instantiated directly.
 */
public abstract class WindowMonitor {
}
