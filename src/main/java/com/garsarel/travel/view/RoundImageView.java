/*
 * Draws the image clipped to an oval that fills the view. When no usable cached result exists, it
 * paints the drawable into a view-sized bitmap, then paints an opaque oval mask over it with
 * DST_IN so only pixels inside the oval survive. The result is kept behind a weak reference for
 * later draws. invalidate drops the cache and recycles the mask, so the next onDraw rebuilds both;
 * in the layout editor plain ImageView drawing is used.
 */
package com.garsarel.travel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * 图片道具圆形剪裁
 *
 */
public class RoundImageView extends ImageView {
    
    private static final String TAG = RoundImageView.class.getSimpleName();
    /**
     * DST_IN keeps the already drawn image only where the mask is opaque, scaling its alpha by the
     * mask's alpha.
     */
    private static final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);// 图片显示模式
    protected Context context;
    /**
     * Weak, so the collector may reclaim it; onDraw rebuilds it whenever the reference is empty or
     * cleared or the bitmap is recycled.
     */
    private WeakReference<Bitmap> cachedBitmap;// 缓存，避免重复创建bitmap
    private Paint paint;
    /**
     * Opaque oval at the view size, reused across rebuilds until it is recycled.
     */
    private Bitmap maskBitmap;

    public RoundImageView(Context context) {
        super(context);
        initView(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void invalidate() {
        // Any invalidate forces the next onDraw to rebuild the masked bitmap. The recycled mask
        // fails the isRecycled check there, so the mask is rebuilt too.
        if (cachedBitmap != null) {
            cachedBitmap = null;
        }
        if (maskBitmap != null) {
            maskBitmap.recycle();
        }
        super.invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        if (!isInEditMode()) {
            // The offscreen layer gives the final bitmap its own alpha before compositing.
            // restoreToCount in finally pops it even if drawing throws.
            int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            try {
                /** 
                 * 当前bitmap未回收且不为空，直接获取显示
                 */
                Bitmap bitmap = null;
                if (cachedBitmap != null) {
                    bitmap = cachedBitmap.get();
                }
                if (bitmap == null || bitmap.isRecycled()) {
                    Drawable drawable = getDrawable();
                    if (drawable != null) {
                        // The drawable is stretched to the full view bounds, ignoring scale type
                        // and padding. A view with zero width or height makes createBitmap throw;
                        // the catch absorbs this and nothing is drawn.
                        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas drawCanvas = new Canvas(bitmap);// 图片画布
                        drawable.setBounds(0, 0, getWidth(), getHeight());
                        drawable.draw(drawCanvas);

                        if (maskBitmap == null || maskBitmap.isRecycled()) {
                            maskBitmap = getBitmap();
                        }
                        // reset clears paint state left from the previous draw before the mask
                        // pass.
                        paint.reset();
                        paint.setFilterBitmap(false);
                        paint.setXfermode(xfermode);
                        drawCanvas.drawBitmap(maskBitmap, 0, 0, paint);// 圆
                        cachedBitmap = new WeakReference<Bitmap>(bitmap);
                    }
                }

                if (bitmap != null) {
                    // The xfermode is removed so the finished bitmap is drawn normally onto the
                    // layer.
                    paint.setXfermode(null);
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                }
            } catch (Exception e) {
                // 绘制失败时请求回收内存
                System.gc();
            } finally {
                canvas.restoreToCount(sc);
            }
        } else {
            super.onDraw(canvas);
        }
    }

    /**
     * The oval is inscribed in width by height, so a non-square size gives an ellipse. Only the
     * mask's alpha matters under DST_IN, so the fill colour has no visible effect.
     */
    public static Bitmap createCircleBitmap(int width, int height) {
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas cvs = new Canvas(bm);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);// 创建画笔
        paint.setColor(Color.BLACK);// 填充颜色(原至少有一个像素不是透明)
        cvs.drawOval(new RectF(0, 0, width, height), paint);// 绘制不透明区域，（这里是注意不要为canvas设置背景色）
        return bm;
    }

    public Bitmap getBitmap() {
        // Uses the current view size, so it only gives a usable mask after layout.
        return  createCircleBitmap(getWidth(), getHeight());
    }
    
}
