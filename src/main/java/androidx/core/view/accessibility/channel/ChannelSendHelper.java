/*
 * Abstract class with no members, so it cannot be instantiated.
 */
package androidx.core.view.accessibility.channel;

public abstract class ChannelSendHelper {
}
