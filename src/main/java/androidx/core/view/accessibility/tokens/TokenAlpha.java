package androidx.core.view.accessibility.tokens;

/**
 * Abstract and empty, so it cannot be instantiated and subclasses inherit nothing.
 */
public abstract class TokenAlpha {
}
