/*
 * Starts a PrecomputedText.Params builder from the given TextPaint, for precomputing text layout.
 */
package androidx.core.view.accessibility.text;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextParamsFactory {
    public static PrecomputedText.Params.Builder createParams(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
