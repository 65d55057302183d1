/*
 * Adapts a static ClipData check on IntentSanitizer.Builder into a Predicate, so it can be
 * composed through the Predicates helpers with other predicates.
 */
package androidx.core.view.accessibility.o0000o0;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;
import androidx.core.view.accessibility.predicates.Predicates;

public final class ooooo00o0 implements Predicate {
    @Override
    public final boolean test(Object object) {
        return IntentSanitizer.Builder.oo00o((ClipData) object);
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
