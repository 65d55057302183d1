/*
 * Predicate that accepts objects equal to one stored ComponentName, with and, or and negate
 * delegated to the Predicates helpers.
 */
package androidx.core.view.accessibility.predicates;

import android.content.ComponentName;

import androidx.core.util.Predicate;

/**
 * Matches a component name equal to the given one.
 */
public final class ComponentNamePredicate implements Predicate {
    /**
     * ComponentName.equals compares both the package name and the class name, so a match needs
     * both to agree.
     */
    public final ComponentName componentName;

    public ComponentNamePredicate(ComponentName componentName) {
        this.componentName = componentName;
    }

    @Override
    public final boolean test(Object object) {
        // Throws ClassCastException for a non-ComponentName argument. A null argument gives false.
        // The stored name must be non-null, since equals is called on it.
        return this.componentName.equals((ComponentName) object);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicates.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        // Because test(null) is false, the negated predicate accepts null as well as every other
        // name.
        return Predicates.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicates.or(this, predicate);
    }
}
