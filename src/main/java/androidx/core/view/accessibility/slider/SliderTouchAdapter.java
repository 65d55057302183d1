/*
 * Passes touch-tracking start and stop events to a Slider touch listener after casting the untyped
 * slider. Any other object throws ClassCastException before the listener runs.
 */
package androidx.core.view.accessibility.slider;

import com.google.android.material.slider.Slider;

public abstract class SliderTouchAdapter
{
    public static void notifyStopTracking(final Slider.OnSliderTouchListener listener, final Object slider)
    {
        listener.onStopTrackingTouch((Slider)slider);
    }

    public static void notifyStartTracking(final Slider.OnSliderTouchListener listener, final Object slider)
    {
        listener.onStartTrackingTouch((Slider)slider);
    }
}
