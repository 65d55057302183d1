/*
 * Static factory wrapping the JobWorkItem constructor that takes only an Intent, returning a new
 * item on each call.
 */
package androidx.core.view.accessibility.jobs;

import android.app.job.JobWorkItem;
import android.content.Intent;

public abstract class JobWorkItemFactory {
    /**
     * Requires API 26. The item only wraps the given intent; the caller enqueues it.
     */
    public static JobWorkItem newWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }
}
