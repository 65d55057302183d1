package androidx.core.view.accessibility.channels;

/**
 * Abstract and empty, so it cannot be instantiated and subclasses inherit nothing.
 */
public abstract class ChannelTracker {
}
