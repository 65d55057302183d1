/*
 * Passes a value change to a Slider change listener after casting the untyped slider; any other
 * object throws ClassCastException.
 */
package androidx.core.view.accessibility.slider;

import com.google.android.material.slider.Slider;

public abstract class SliderChangeAdapter
{
    public static void notifyValueChange(final Slider.OnChangeListener listener, final Object slider, final float value, final boolean fromUser)
    {
        listener.onValueChange((Slider)slider, value, fromUser);
    }
}
