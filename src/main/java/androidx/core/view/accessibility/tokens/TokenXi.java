package androidx.core.view.accessibility.tokens;

/**
 * Abstract with an empty body; it cannot be instantiated directly.
 */
public abstract class TokenXi {
}
