package androidx.core.view.accessibility.o0000o0000;

import android.content.Context;

import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowInfoTrackerDecorator;

/**
 * Static access to the companion of {@link WindowInfoTracker}.
 */
public abstract class oo0o00 {
    static {
        // Touches the companion so WindowInfoTracker is initialized along with this class.
        Object dummyReference = WindowInfoTracker.Companion;
    }

    /**
     * Gets or creates the {@link WindowInfoTracker} instance.
     *
     * @param context the context passed to the tracker.
     */
    public static WindowInfoTracker oooo0000oo0(Context context) {
        // Each call goes through the companion, so any decorator set with o0o0o00 applies to the
        // returned tracker.
        return WindowInfoTracker.Companion.getOrCreate(context);
    }

    /**
     * Overrides the default {@link WindowInfoTrackerDecorator}.
     *
     * @param decorator the decorator to apply.
     */
    public static void o0o0o00(WindowInfoTrackerDecorator decorator) {
        // Stored process-wide in the companion, and it stays in effect until o0ooo0o00 resets it.
        WindowInfoTracker.Companion.overrideDecorator(decorator);
    }

    /**
     * Resets the {@link WindowInfoTrackerDecorator} to the default.
     */
    public static void o0ooo0o00() {
        WindowInfoTracker.Companion.reset();
    }
}
