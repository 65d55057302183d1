package androidx.core.view.accessibility.tokens;

/**
 * Declares no members; being abstract, it exists only as a type to extend.
 */
public abstract class TokenRho {
}
