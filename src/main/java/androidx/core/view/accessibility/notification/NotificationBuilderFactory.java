/*
 * Creates a Notification.Builder for the given context and notification channel id.
 */
package androidx.core.view.accessibility.notification;

import android.app.Notification;
import android.content.Context;

public abstract class NotificationBuilderFactory {
    public static Notification.Builder createBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }
}
