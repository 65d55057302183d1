package androidx.core.view.accessibility.o0ooo;

import android.app.job.JobWorkItem;
import android.content.Intent;

public abstract class o0oo0000 {
    /**
     * Requires API 26. The item only wraps the given intent; the caller enqueues it.
     */
    public static JobWorkItem oooo0000oo0(Intent intent) {
        return new JobWorkItem(intent);
    }
}
