package androidx.core.view.accessibility.windows;

/**
 * Has no fields or methods, so subclasses gain nothing from it but the type.
 */
public abstract class WindowTracker {
}
