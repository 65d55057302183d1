package androidx.core.view.accessibility.tokens;

/**
 * Carries no state or behaviour; extending it adds only the type.
 */
public abstract class TokenUpsilon {
}
