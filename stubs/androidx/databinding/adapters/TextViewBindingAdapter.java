/*
 * Stand-in for androidx.databinding:databinding-adapters (not served here): sets a TextView's text
 * only when it changed, so a rebind keeps the cursor and selection.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
  public static void setText(TextView view, CharSequence text) {
    CharSequence old = view.getText();
    boolean bothEmpty = TextUtils.isEmpty(text) && TextUtils.isEmpty(old);
    // This stub skips only when the classes match as well. The library skips any non-Spanned text
    // whose characters equal the old ones, so there an equal String leaves an EditText's Editable,
    // and its cursor, alone.
    if (bothEmpty || text != null && old != null && TextUtils.equals(text, old) && text.getClass() == old.getClass()) {
      return;
    }
    view.setText(text);
  }
}
