/*
 * Adapts a CancellableContinuationImpl to the Waiter interface, so channel code can register
 * cancellation for a segment slot. Each call is forwarded unchanged to the continuation.
 */
package androidx.core.view.accessibility.channel;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

public final class CancellableWaiter implements Waiter {
    public final CancellableContinuationImpl continuation;

    public CancellableWaiter(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public void invokeOnCancellation(Segment<?> segment, int i) {
        this.continuation.invokeOnCancellation(segment, i);
    }
}
