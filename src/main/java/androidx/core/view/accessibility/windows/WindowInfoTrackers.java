/*
 * Forwards static calls to the WindowInfoTracker companion, so Java code can get a tracker and
 * swap or restore its decorator without going through the companion object itself. Overriding and
 * resetting change state held by the companion, so they affect every later getOrCreate in the
 * process, including calls made elsewhere that never use this class.
 */
package androidx.core.view.accessibility.windows;

import android.content.Context;

import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowInfoTrackerDecorator;

/**
 * Static access to the companion of {@link WindowInfoTracker}.
 */
public abstract class WindowInfoTrackers {
    static {
        // Touches the companion so WindowInfoTracker is initialized along with this class.
        Object dummyReference = WindowInfoTracker.Companion;
    }

    /**
     * Gets or creates the {@link WindowInfoTracker} instance.
     *
     * @param context the context passed to the tracker.
     */
    public static WindowInfoTracker getOrCreate(Context context) {
        // Each call goes through the companion, so any decorator set with overrideDecorator applies to the
        // returned tracker.
        return WindowInfoTracker.Companion.getOrCreate(context);
    }

    /**
     * Overrides the default {@link WindowInfoTrackerDecorator}.
     *
     * @param decorator the decorator to apply.
     */
    public static void overrideDecorator(WindowInfoTrackerDecorator decorator) {
        // Stored process-wide in the companion, and it stays in effect until reset is called.
        WindowInfoTracker.Companion.overrideDecorator(decorator);
    }

    /**
     * Resets the {@link WindowInfoTrackerDecorator} to the default.
     */
    public static void reset() {
        // Afterwards getOrCreate returns undecorated trackers again, also for callers outside this
        // class; a tracker obtained earlier is not touched.
        WindowInfoTracker.Companion.reset();
    }
}
