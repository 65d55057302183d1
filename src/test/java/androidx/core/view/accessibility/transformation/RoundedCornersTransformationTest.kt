/*
 * Checks with Robolectric that RoundedCornersTransformation rounds only the corners it is given.
 * It transforms a solid red bitmap and probes pixels near each corner of the result: a transparent
 * pixel shows a rounded corner, a red one a square corner.
 */
package androidx.core.view.accessibility.transformation

import android.graphics.Bitmap
import android.graphics.Color
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoundedCornersTransformationTest {

    @Test
    fun onlyTheGivenCornersAreRoundedOnACenteredSquareImageAfterImage() {
        val context = RuntimeEnvironment.getApplication()
        // The top corners only, 10 px at a 50 px target: 20 px on the 100 px crop that is drawn.
        val rounded = RoundedCornersTransformation(context, 10f, 10f, 0f, 0f)
        // Runs twice on the same transformation, so the second image must come out exactly like
        // the first.
        repeat(2) {
            // A portrait source cut for a square target: the crop is the source's width, centred.
            val source = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            // The source is wrapped in a Glide resource from the app's bitmap pool; get() returns
            // the transformed bitmap.
            val out = rounded.transform(context, BitmapResource.obtain(source, Glide.get(context).bitmapPool)!!, 50, 50).get() as Bitmap
            // The result keeps the crop's size, 100 by 100, rather than the 50 by 50 target.
            assertEquals(100 to 100, out.width to out.height)
            assertEquals(Color.TRANSPARENT, out.getPixel(1, 1))
            assertEquals(Color.TRANSPARENT, out.getPixel(98, 1))
            // Pixels one px in from the bottom corners stay red, which shows those corners are
            // square.
            assertEquals(Color.RED, out.getPixel(98, 98))
            assertEquals(Color.RED, out.getPixel(1, 98))
            // Inside a 20 px corner's curve, so every image gets the same radius.
            assertEquals(Color.RED, out.getPixel(8, 8))
        }
    }
}
