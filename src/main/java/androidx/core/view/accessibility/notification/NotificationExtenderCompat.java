/*
 * Abstract class with no members or behavior; it cannot be instantiated.
 */
package androidx.core.view.accessibility.notification;

public abstract class NotificationExtenderCompat {
}
