/*
 * Builds the coroutine body once, without starting it. onStart launches the body cancellably, and
 * openSubscription calls start only after the subscription is open.
 */
package androidx.core.view.accessibility.channel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.BroadcastChannel;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.intrinsics.CancellableKt;

/**
 * Broadcast coroutine created inactive; it is started when the first subscription is opened.
 */
public final class LazyBroadcastCoroutine<E> extends androidx.core.view.accessibility.channel.BroadcastCoroutine {
    public final Continuation coroutine;

    public LazyBroadcastCoroutine(CoroutineContext coroutineContext, BroadcastChannel<E> broadcastChannel, Function2 function2) {
        super(coroutineContext, broadcastChannel, false);
        // The body gets this coroutine as both its receiver and its completion, so the body's
        // result completes this job.
        this.coroutine = IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(function2, this, this);
    }

    @Override
    public void onStart() {
        CancellableKt.startCoroutineCancellable(this.coroutine, this);
    }

    @Override
    public ReceiveChannel<E> openSubscription() {
        ReceiveChannel openSubscription = get_channel().openSubscription();
        // Only the first start has an effect, and it runs after the subscription is registered.
        start();
        return openSubscription;
    }
}
