package androidx.core.view.accessibility.o00o00o;

import android.content.ClipData;

import androidx.core.util.Predicate;

/**
 * Wraps a {@link java.util.function.Predicate} over {@link ClipData.Item} as a {@link Predicate}.
 */
public final class o0o0o00 implements Predicate {
    /**
     * Set once in the constructor; every test call goes to this predicate.
     */
    public final java.util.function.Predicate oooo0000oo0;

    /**
     * The predicate is not checked for null, so a null one fails only when test runs.
     */
    public o0o0o00(java.util.function.Predicate predicate) {
        this.oooo0000oo0 = predicate;
    }

    @Override
    public Predicate and(Predicate predicate) {
        // Combination is handed to a static helper, with this wrapper as the left operand.
        return androidx.core.view.accessibility.oo0ooo.oo0o00.oooo0000oo0(this, predicate);
    }

    @Override
    public Predicate negate() {
        // Negation is handed to the same static helper that also builds and and or.
        return androidx.core.view.accessibility.oo0ooo.oo0o00.o0o0o00(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        // Like and, this passes this wrapper first and the other predicate second.
        return androidx.core.view.accessibility.oo0ooo.oo0o00.o0ooo0o00(this, predicate);
    }

    @Override
    public final boolean test(Object o) {
        return oooo0000oo0.test((ClipData.Item) o);
    }
}
