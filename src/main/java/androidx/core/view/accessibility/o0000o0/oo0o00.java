package androidx.core.view.accessibility.o0000o0;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class oo0o00 implements Predicate {
    public final String oooo0000oo0;

    public oo0o00(String string) {
        this.oooo0000oo0 = string;
    }

    @Override
    public final boolean test(Object object) {
        // Passes the stored string first and the argument, cast to Uri, second. A non-Uri argument
        // throws ClassCastException.
        return IntentSanitizer.Builder.o000oo(this.oooo0000oo0, (Uri) object);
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
