/*
 * Collects the outcomes of a fixed number of tasks and reports once when they are all in. Each
 * listener method counts one outcome under the shared lock and records a failure or a
 * cancellation; checkCompletion then chooses the result. A failure takes priority over a
 * cancellation, and a cancellation over success. The callback is called from inside the lock, on
 * the thread that delivered the last outcome.
 */
package androidx.core.view.accessibility.tasks;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.a.i;

import java.util.concurrent.ExecutionException;

/* Reports to the callback once the given number of tasks have finished. */
public final class TaskCountListener implements OnCanceledListener, OnFailureListener, OnSuccessListener {
    /**
     * Receives exactly one of three outcomes: a failure, a cancellation, or a null success.
     */
    public final i callback;

    /**
     * Once set, this stays true, so a single cancellation turns the overall result into a
     * cancellation unless a failure was also seen.
     */
    public boolean canceled;

    /**
     * Number of outcomes seen so far, whatever their kind; only changed while holding the lock.
     */
    public int completedCount;

    /**
     * Holds only the most recent failure; earlier ones are overwritten.
     */
    public Exception failure;

    // 需要执行的次数
    public final int requiredCount;

    /**
     * Guards the counter and the flags, since the listeners may be called on different threads.
     */
    public final Object lock = new Object();

    /**
     * requiredCount is fixed here, so with a taskCount of 0 the first outcome already meets it (1
     * >= 0) and triggers the report.
     */
    public TaskCountListener(int taskCount, i callback) {
        this.requiredCount = taskCount;
        this.callback = callback;
    }

    /**
     * Cancellations, failures and successes all count toward requiredCount.
     */
    @Override
    public final void onCanceled() {
        synchronized (lock) {
            // The count goes up before the check, so the outcome being delivered is included when
            // the total is compared.
            completedCount++;
            this.canceled = true;
            checkCompletion();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        synchronized (lock) {
            completedCount++;
            this.failure = e;
            checkCompletion();
        }
    }

    @Override
    public final void onSuccess(Object ob) {
        synchronized (lock) {
            completedCount++;
            checkCompletion();
        }
    }
    // 判断是否执行完成
    public final void checkCompletion() {
        // Example with requiredCount 3 and the outcomes success, cancel, success: the third call
        // sees 3 >= 3 with no failure and canceled true, so the no-argument callback.a() is
        // called.
        if (completedCount >= requiredCount) {
            // This is checked first, so a failure wins even when a cancellation was also recorded.
            if (failure != null) {
                callback.a(new ExecutionException("a task failed", failure));
            } else if (canceled) {
                callback.a();
            } else {
                callback.a((Object) null);
            }
        }
    }
}
