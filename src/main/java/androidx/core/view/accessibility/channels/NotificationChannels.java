package androidx.core.view.accessibility.channels;

import android.app.NotificationChannel;

/**
 * Abstract only to block instantiation; the static factory below is still callable.
 */
public abstract class NotificationChannels {
  /**
   * NotificationChannel needs API 26. The returned channel has no effect until it is passed to
   * NotificationManager.
   */
  public static NotificationChannel createNotificationChannel(String id,
      CharSequence name,
      int importance) {
    return new NotificationChannel(id, name, importance);
  }
}
