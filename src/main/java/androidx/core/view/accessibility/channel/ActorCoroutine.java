/*
 * Runs an actor coroutine that is bound to a channel it receives from. A failure that ends the job
 * is reported to the context's exception handler. When the job starts cancelling, the channel is
 * cancelled as well, with the cause passed on as a CancellationException.
 */
package androidx.core.view.accessibility.channel;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ActorScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ReceiveChannel;

public class ActorCoroutine<E> extends ChannelCoroutine<E> implements ActorScope {
    public ActorCoroutine(CoroutineContext coroutineContext, Channel<E> channel, boolean active) {
        super(coroutineContext, channel, false, active);
        // Links this job to the Job held in the context, so that cancelling the parent also
        // reaches this actor.
        initParentJob(coroutineContext.get(Job.Key));
    }

    @Override
    public boolean handleJobException(Throwable cause) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), cause);
        // Returning true marks the exception as handled here.
        return true;
    }

    @Override
    public void onCancelling(Throwable cause) {
        CancellationException cancellationException = null;
        ReceiveChannel receiveChannel = get_channel();
        if (cause != null) {
            if (cause instanceof CancellationException) {
                cancellationException = (CancellationException) cause;
            }
            // A cause that is not a CancellationException, for example an IOException, is wrapped
            // as "ActorCoroutine was cancelled" with the original kept as its cause. A null cause
            // stays null.
            if (cancellationException == null) {
                cancellationException = ExceptionsKt.CancellationException(DebugStringsKt.getClassSimpleName(this) + " was cancelled", cause);
            }
        }
        receiveChannel.cancel(cancellationException);
    }
}
