/*
 * Passes a value change to a RangeSlider change listener after casting the untyped slider; any
 * other object throws ClassCastException.
 */
package androidx.core.view.accessibility.slider;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderChangeAdapter
{
    public static void notifyValueChange(final RangeSlider.OnChangeListener listener, final Object slider, final float value, final boolean fromUser)
    {
        listener.onValueChange((RangeSlider)slider, value, fromUser);
    }
}
