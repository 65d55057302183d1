/*
 * Static helpers forward tooltip and content-description text to a SupportMenuItem and return
 * whatever its setter returns.
 */
package androidx.core.view.accessibility.menuitem;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

/**
 * Sets text attributes on a {@link SupportMenuItem}.
 */
public abstract class SupportMenuItemHelper {

    /**
     * A null menuItem throws NullPointerException, since it is dereferenced directly.
     */
    public static MenuItem setTooltip(SupportMenuItem menuItem, CharSequence tooltipText) {
        return menuItem.setTooltipText(tooltipText);
    }

    public static MenuItem setContentDescription(SupportMenuItem menuItem,
            CharSequence contentDescription) {
        return menuItem.setContentDescription(contentDescription);
    }
}
