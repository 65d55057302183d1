package androidx.core.view.accessibility.buffers;

/**
 * Carries no state or behaviour; extending it adds only the type.
 */
public abstract class BufferProvider {
}
