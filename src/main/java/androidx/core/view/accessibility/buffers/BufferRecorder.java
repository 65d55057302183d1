package androidx.core.view.accessibility.buffers;

/**
 * Abstract with an empty body; it cannot be instantiated directly.
 */
public abstract class BufferRecorder {
}
