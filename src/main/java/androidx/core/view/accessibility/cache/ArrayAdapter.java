/*
 * Describes how to create arrays of one element type and measure their length and per-element byte
 * size, with a tag.
 */
package androidx.core.view.accessibility.cache;

public interface ArrayAdapter {
   int getArrayLength(Object array);

   int getElementSizeInBytes();

   String getTag();

   Object newArray(int length);
}
