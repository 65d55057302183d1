/*
 * Offers two static methods that accept a MenuProvider and a Menu, ignore both and return without
 * touching either.
 */
package androidx.core.view.accessibility.o00o00o;

import android.view.Menu;

import androidx.core.view.MenuProvider;

public abstract class o00o0o00ooo {
    // No-op.
    public static void o0o0o00(MenuProvider menuProvider, Menu menu) {}

    // No-op.
    public static void oooo0000oo0(MenuProvider menuProvider, Menu menu) {}
}
