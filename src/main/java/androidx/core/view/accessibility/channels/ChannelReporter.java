package androidx.core.view.accessibility.channels;

/**
 * Abstract with an empty body; it cannot be instantiated directly.
 */
public abstract class ChannelReporter {
}
