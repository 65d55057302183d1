/*
 * Holds one Waiter in a final field and prints it as WaiterEB(waiter).
 */
package androidx.core.view.accessibility.channel;

import kotlinx.coroutines.Waiter;

public final class WaiterHolder {
    public final Waiter waiter;

    public WaiterHolder(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
