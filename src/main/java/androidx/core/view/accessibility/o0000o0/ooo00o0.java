package androidx.core.view.accessibility.o0000o0;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ooo00o0 implements Predicate {
    @Override
    public final boolean test(Object object) {
        // Throws ClassCastException when the argument is not a String. The answer is the builder's
        // static check alone.
        return IntentSanitizer.Builder.o0o0o00((String) object);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return androidx.core.view.accessibility.oo0ooo.oo0o00.oooo0000oo0(this, predicate);
    }

    @Override
    public Predicate negate() {
        return androidx.core.view.accessibility.oo0ooo.oo0o00.o0o0o00(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return androidx.core.view.accessibility.oo0ooo.oo0o00.o0ooo0o00(this, predicate);
    }
}
