package androidx.core.view.accessibility.o0oo0o0ooo0;

import android.os.OutcomeReceiver;

public abstract class oo000oo {
    /**
     * This is an unchecked cast that throws ClassCastException for other types and passes null
     * through.
     */
    public static OutcomeReceiver asOutcomeReceiver(Object callback) {
        return (OutcomeReceiver) callback;
    }
}
