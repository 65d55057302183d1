package androidx.core.view.accessibility.locks;

/**
 * Has no fields or methods, so subclasses gain nothing from it but the type.
 */
public abstract class LockUtils {
}
