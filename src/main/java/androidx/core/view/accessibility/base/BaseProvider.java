package androidx.core.view.accessibility.base;

/**
 * Carries no state or behaviour; extending it adds only the type.
 */
public abstract class BaseProvider {
}
