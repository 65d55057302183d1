/*
 * Binds a fixed string to a static IntentSanitizer.Builder check, giving a Predicate over Uri
 * values; each test forwards the stored string and the tested Uri.
 */
package androidx.core.view.accessibility.o0000o0;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;
import androidx.core.view.accessibility.predicates.Predicates;

public final class ooo0000000o implements Predicate {
    public final String oooo0000oo0;

    public ooo0000000o(String string) {
        this.oooo0000oo0 = string;
    }

    @Override
    public final boolean test(Object object) {
        return IntentSanitizer.Builder.o0o00o(this.oooo0000oo0, (Uri) object);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicates.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicates.or(this, predicate);
    }
}
