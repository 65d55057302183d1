package androidx.core.view.accessibility.placeholders;

/**
 * Abstract and empty, so it cannot be instantiated and subclasses inherit nothing.
 */
public abstract class PlaceholderBase {
}
