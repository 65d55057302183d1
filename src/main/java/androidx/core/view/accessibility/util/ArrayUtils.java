/*
 * Wraps an array as a fixed-size list that reads and writes through to it.
 */
package androidx.core.view.accessibility.util;

import java.util.Arrays;
import java.util.List;

public abstract class ArrayUtils {
   public static List asList(Object[] array) {
      return Arrays.asList(array);
   }
}
