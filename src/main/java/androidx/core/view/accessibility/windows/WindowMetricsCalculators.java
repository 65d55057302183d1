/*
 * Forwards static calls to the WindowMetricsCalculator companion: getOrCreate returns the
 * calculator, and overrideDecorator and reset change how later calculators are built. Because the
 * decorator is held by the companion, the order matters: an override applies only to calculators
 * obtained after it and lasts until reset.
 */
package androidx.core.view.accessibility.windows;

import androidx.window.layout.WindowMetricsCalculator;
import androidx.window.layout.WindowMetricsCalculatorDecorator;

/**
 * Static access to the companion of {@link WindowMetricsCalculator}.
 */
public abstract class WindowMetricsCalculators {

    static {
        // Touches the companion so WindowMetricsCalculator is initialized along with this class.
        Object dummyReference = WindowMetricsCalculator.Companion;
    }

    /**
     * Gets or creates the {@link WindowMetricsCalculator} instance.
     */
    public static WindowMetricsCalculator getOrCreate() {
        // Goes through the companion on every call, so the decorator in effect at that moment is
        // applied to what comes back.
        return WindowMetricsCalculator.Companion.getOrCreate();
    }

    /**
     * Overrides the default {@link WindowMetricsCalculatorDecorator}.
     */
    public static void overrideDecorator(WindowMetricsCalculatorDecorator decorator) {
        // The decorator is held by the companion, so it changes every later getOrCreate result in
        // the process until reset is called.
        WindowMetricsCalculator.Companion.overrideDecorator(decorator);
    }

    /**
     * Resets the {@link WindowMetricsCalculatorDecorator} to the default.
     */
    public static void reset() {
        // Undoes any overrideDecorator override for all callers, not only this class.
        WindowMetricsCalculator.Companion.reset();
    }
}
