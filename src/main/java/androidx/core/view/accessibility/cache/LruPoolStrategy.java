/*
 * Bitmap pool contract: put stores bitmaps, get finds one by two ints and a config, and removeLast
 * evicts.
 */
package androidx.core.view.accessibility.cache;

import android.graphics.Bitmap;

public interface LruPoolStrategy {
   int getSize(Bitmap b);

   String logBitmap(Bitmap b);

   String logBitmap(int x, int y, Bitmap.Config config);

   void put(Bitmap b);

   Bitmap removeLast();

   Bitmap get(int x, int y, Bitmap.Config config);
}
