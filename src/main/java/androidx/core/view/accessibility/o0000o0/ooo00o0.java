/*
 * Adapts a static string check on IntentSanitizer.Builder into a Predicate, letting it be composed
 * through the Predicates helpers like any other Predicate.
 */
package androidx.core.view.accessibility.o0000o0;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;
import androidx.core.view.accessibility.predicates.Predicates;

public final class ooo00o0 implements Predicate {
    @Override
    public final boolean test(Object object) {
        return IntentSanitizer.Builder.o0o0o00((String) object);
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
