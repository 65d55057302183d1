/*
 * Adapts a Runnable to the coroutine scheduler's Task type. It carries the submission time and
 * mode flag that the scheduler reads, and it runs the runnable from run.
 */
package androidx.core.view.accessibility.scheduling;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TasksKt;

/**
 * Scheduler task that holds a plain Runnable and runs it when the task runs.
 */
public final class RunnableTask extends Task {
    /**
     * Not checked for null here; a null block throws NullPointerException when run is called.
     */
    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, boolean mode) {
        // The submission time and mode are handed to Task unchanged.
        super(submissionTime, mode);
        this.block = block;
    }

    @Override
    public String toString() {
        // Debug text built from the runnable's class name, its hex address, the submission time
        // and the task context.
        return "Task[" + DebugStringsKt.getClassSimpleName(this.block) + '@' + DebugStringsKt.getHexAddress(this.block) + ", " + this.submissionTime + ", " + TasksKt.oooo0000oo0(this.taskContext) + ']';
    }

    @Override
    public void run() {
        // Exceptions from the block are not caught here, so they reach the worker that called run.
        this.block.run();
    }
}
