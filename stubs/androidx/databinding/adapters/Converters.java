/*
 * Stand-in for androidx.databinding:databinding-adapters (not served here): turns a color value into
 * a drawable where a binding expression gives a color to a drawable attribute.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
  public static ColorDrawable convertColorToDrawable(int color) {
    return new ColorDrawable(color);
  }
}
