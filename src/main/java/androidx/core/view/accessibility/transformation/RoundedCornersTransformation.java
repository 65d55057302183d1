/*
 * Center-crops a bitmap to the target's aspect ratio and draws it with four separately rounded
 * corners. The constructor stores the four corner radii and the shared bitmap pool. transform
 * finds the largest centered crop that matches outWidth:outHeight and takes a bitmap of that size
 * from the pool. It then shifts a bitmap shader so the crop lands at the origin and fills a
 * rounded-rectangle path whose radii are scaled from output pixels to crop pixels. The result
 * keeps the crop's size rather than outWidth by outHeight, and is returned as a pooled resource.
 */
package androidx.core.view.accessibility.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedCornersTransformation implements Transformation
{
    /**
     * Pool from the Glide instance of the constructor's context; output bitmaps are taken from it
     * and handed back to it.
     */
    public BitmapPool bitmapPool;
    public float topLeftRadius;
    /**
     * Each flag is true only when its matching radius is nonzero, and false otherwise because
     * nothing resets it.
     */
    public boolean hasTopLeft;
    public float topRightRadius;
    public boolean hasTopRight;
    public float bottomRightRadius;
    public boolean hasBottomRight;
    public float bottomLeftRadius;
    public boolean hasBottomLeft;

    
    public RoundedCornersTransformation(Context context, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius)
    {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.topLeftRadius = topLeftRadius;
        if (topLeftRadius != 0.0F)
        {
            this.hasTopLeft = true;
        }

        this.topRightRadius = topRightRadius;
        if (topRightRadius != 0.0F)
        {
            this.hasTopRight = true;
        }

        this.bottomRightRadius = bottomRightRadius;
        if (bottomRightRadius != 0.0F)
        {
            this.hasBottomRight = true;
        }

        this.bottomLeftRadius = bottomLeftRadius;
        if (bottomLeftRadius != 0.0F)
        {
            this.hasBottomLeft = true;
        }

    }

    /**
     * The source resource must hold a Bitmap, or the cast below fails.
     */
    @Override // com.bumptech.glide.load.Transformation
    public Resource transform(Context context, Resource resource, int outWidth, int outHeight)
    {
        int cropWidth;
        int cropHeight;
        Bitmap bitmap = (Bitmap) resource.get();
        // Landscape example: source 400x300 with target 200x100 gives cropWidth 400 and cropHeight
        // 400*(100/200)=200, which fits in 300, so offsetY becomes 50.
        if (outWidth > outHeight) //如果目标宽度大于高度
        {
            float targetHeight = outHeight;
            float targetWidth = outWidth;
            cropWidth = bitmap.getWidth();
            cropHeight = (int) (bitmap.getWidth() * (targetHeight / targetWidth)); //裁剪高度= 裁剪宽度*（目标高度 /目标宽度）
            // Example: source 400x150 with target 200x100 asks for height 200, so the crop becomes
            // 150 high and 150*2=300 wide, giving offsetX 50.
            if (cropHeight > bitmap.getHeight()) //如果高度超过最大高度
            {
                cropHeight = bitmap.getHeight();
                cropWidth = (int) (bitmap.getHeight() * (targetWidth / targetHeight));
            }
        }
        else if (outWidth < outHeight) //如果目标高度大于宽度
        {
            // The portrait case mirrors the landscape one: source 300x400 with target 100x200
            // gives a crop of 200x400 and offsetX 50.
            float targetWidth = outWidth;
            float targetHeight = outHeight;
            cropHeight = bitmap.getHeight();
            cropWidth = (int) (bitmap.getHeight() * (targetWidth / targetHeight)); //裁剪宽度= 裁剪高度*（目标宽度 /目标高度）
            if (cropWidth > bitmap.getWidth()) //如果超过最大宽度
            {
                cropWidth = bitmap.getWidth();
                cropHeight = (int) (bitmap.getWidth() * (targetHeight / targetWidth));
            }
        }
        else
        {
            // A square target takes the source's shorter side as both sides.
            cropHeight = Math.min(bitmap.getWidth(), bitmap.getHeight());
            cropWidth = cropHeight;
        }
        // Radii are given in output pixels but drawn on the crop. Example: crop height 200 and
        // outHeight 100 doubles every radius; the fields keep the given radii for the next image.
        float scale = (float) cropHeight / outHeight;
        // The pool supplies a reusable bitmap of the crop size; a new one is allocated only when
        // the pool returns null.
        Bitmap output = this.bitmapPool.get(cropWidth, cropHeight, Bitmap.Config.ARGB_8888); //从位图池取位图
        if (output == null)
        {
            output = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        // The source is painted through this shader, so the rounded path below acts as the
        // clipping shape.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP); //设置位图
        // Integer division rounds odd differences down, so a difference of 101 gives offset 50 and
        // leaves the extra pixel on the right or bottom edge.
        int offsetX = (bitmap.getWidth() - cropWidth) / 2; //水平居中偏移
        int offsetY = (bitmap.getHeight() - cropHeight) / 2; //垂直居中偏移
        // The shader is shifted only when the crop is off-center; a zero offset leaves it
        // unshifted.
        if (offsetX != 0 || offsetY != 0)
        { //位移
            Matrix matrix = new Matrix();
            matrix.setTranslate(-offsetX, -offsetY); //位移到居中裁剪区域
            bitmapShader.setLocalMatrix(matrix);
        }
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        // The rectangle covers the whole output bitmap, which is exactly the crop size.
        RectF rect = new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        // Local copies are scaled by the crop-to-output ratio; with scale 2, a radius of 8 draws
        // as 16 crop pixels.
        float topLeft = this.topLeftRadius * scale;
        float bottomRight = this.bottomRightRadius * scale;
        float bottomLeft = this.bottomLeftRadius * scale;
        float topRight = this.topRightRadius * scale;
        //每个角的 x/y 半径，从左上角起顺时针
        float[] radii =
                {
                        topLeft,
                        topLeft,
                        topRight,
                        topRight,
                        bottomRight,
                        bottomRight,
                        bottomLeft,
                        bottomLeft
                };
        Path path = new Path();
        // addRoundRect reads the eight values as x/y pairs for each corner in clockwise order,
        // starting at top-left.
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // Wrapping the output with the pool lets Glide put the bitmap back in the pool when the
        // resource is released.
        return BitmapResource.obtain(output, this.bitmapPool);
    }

    @Override // com.bumptech.glide.load.Key
    public void updateDiskCacheKey(MessageDigest messageDigest)
    {
    }
}
