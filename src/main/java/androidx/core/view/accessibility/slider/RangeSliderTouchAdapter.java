/*
 * Passes touch-tracking start and stop events to a RangeSlider touch listener after casting the
 * untyped slider to RangeSlider. Any other object throws ClassCastException before the listener
 * runs.
 */
package androidx.core.view.accessibility.slider;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderTouchAdapter
{
    public static void notifyStopTracking(final RangeSlider.OnSliderTouchListener listener, final Object slider)
    {
        listener.onStopTrackingTouch((RangeSlider)slider);
    }

    public static void notifyStartTracking(final RangeSlider.OnSliderTouchListener listener, final Object slider)
    {
        listener.onStartTrackingTouch((RangeSlider)slider);
    }
}
