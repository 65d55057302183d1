/*
 * Casts an untyped callback to the platform OutcomeReceiver, which exists from API 31, for callers
 * that hold it as an Object.
 */
package androidx.core.view.accessibility.receivers;

import android.os.OutcomeReceiver;

public abstract class OutcomeReceivers {
    /**
     * This is an unchecked cast that throws ClassCastException for other types and passes null
     * through.
     */
    public static OutcomeReceiver asOutcomeReceiver(Object callback) {
        return (OutcomeReceiver) callback;
    }
}
