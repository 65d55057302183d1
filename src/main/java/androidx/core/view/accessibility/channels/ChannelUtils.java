package androidx.core.view.accessibility.channels;

public abstract class ChannelUtils {
  /**
   * The body is empty, so calling this has no effect and cannot throw.
   */
  public static void ensure() {}
}
