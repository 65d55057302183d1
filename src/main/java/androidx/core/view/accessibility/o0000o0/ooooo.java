/*
 * Binds a Class and an inner Predicate into a Predicate whose test forwards both, together with
 * the tested object, to a static IntentSanitizer.Builder check.
 */
package androidx.core.view.accessibility.o0000o0;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;
import androidx.core.view.accessibility.predicates.Predicates;

public final class ooooo implements Predicate {
    public final Predicate o0o0o00;
    public final Class oooo0000oo0;

    public ooooo(Class clazz, Predicate predicate) {
        this.oooo0000oo0 = clazz;
        this.o0o0o00 = predicate;
    }

    @Override
    public final boolean test(Object object) {
        return IntentSanitizer.Builder.oo000o00(this.oooo0000oo0, this.o0o0o00, object);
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
