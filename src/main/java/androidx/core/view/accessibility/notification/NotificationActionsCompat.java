/*
 * Declares an abstract class with no members; it cannot be instantiated.
 */
package androidx.core.view.accessibility.notification;

public abstract class NotificationActionsCompat {
}
