/*
 * Subclasses the coroutine library's combined semaphore and mutex implementation, passing the
 * total permits and the already-acquired permits straight to it.
 */
package androidx.core.view.accessibility.semaphore;

import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class SemaphoreMutex
        extends SemaphoreAndMutexImpl
        implements Semaphore
{
    public SemaphoreMutex(int permits, int acquiredPermits)
    {
        super(permits, acquiredPermits);
    }
}
