/*
 * Draws a bitmap that can be zoomed and panned. Touches go to a ZoomTouchListener whose listener
 * is a ZoomObserver. The observer's ZoomState holds the zoom and the visible centre as fractions
 * of the bitmap size, and this view observes that state and redraws on each notification.
 * ZoomScaleObservable holds the relation between the view and bitmap sizes and is refreshed when
 * either changes. onDraw combines both to pick the bitmap rectangle to show.
 */
package com.pritatec.shipper.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * 可缩放、拖动的图片视图
 * 
 */
public class ZoomImageView extends View implements Observer
{
    private Bitmap bitmap;

    /**
     * Filtering smooths the bitmap when drawing scales it.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /**
     * src and dst are reused on every frame, so onDraw allocates nothing.
     */
    private final Rect src = new Rect();

    private final Rect dst = new Rect();

    private final ZoomScaleObservable scaleSource;

    private final ZoomState state;

    public ZoomImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.scaleSource = new ZoomScaleObservable(this);
        ZoomObserver observer = new ZoomObserver(this);
        observer.setScaleSource(this.scaleSource);
        this.state = observer.getState();
        this.state.addObserver(this);
        ZoomTouchListener touchListener = new ZoomTouchListener(this);
        touchListener.setListener(observer);
        setOnTouchListener(touchListener);
    }

    /**
     * Shows the whole image, centred at zoom 1.
     */
    public void setImage(Bitmap bitmap)
    {
        this.bitmap = bitmap;
        updateAspect();
        this.state.setScale(1F);
        // A centre of 0.5 / 0.5 is the middle of the bitmap, since onDraw multiplies these by the
        // bitmap size.
        this.state.setTranslateX(0.5F);
        this.state.setTranslateY(0.5F);
        this.state.notifyObservers();
        invalidate();
    }

    private void updateAspect()
    {
        // Before layout the view size is 0, so this is skipped here and done again from
        // onSizeChanged once the size is known.
        if (this.bitmap != null && getWidth() > 0 && getHeight() > 0)
        {
            this.scaleSource.updateScale(getWidth(), getHeight(), this.bitmap.getWidth(), this.bitmap.getHeight());
            this.scaleSource.notifyObservers();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        updateAspect();
    }

    @Override
    public void update(Observable observable, Object data)
    {
        // Only schedules a redraw; onDraw reads the current state itself.
        invalidate();
    }

    /**
     * Draws the part of the image around the visible centre, at the state's zoom.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        // Without a bitmap or a measured size there is nothing to draw. This check also keeps the
        // zoom from being computed with a zero size.
        if (this.bitmap == null || getWidth() == 0 || getHeight() == 0)
        {
            return;
        }
        float aspect = this.scaleSource.getScale();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int bitmapWidth = this.bitmap.getWidth();
        int bitmapHeight = this.bitmap.getHeight();
        // zoomX and zoomY are view pixels per bitmap pixel, taken from the state's limitForward
        // and limitInverse of the aspect.
        float zoomX = this.state.limitForward(aspect) * viewWidth / bitmapWidth;
        float zoomY = this.state.limitInverse(aspect) * viewHeight / bitmapHeight;
        // src is a rectangle of view size divided by zoom, centred on the translate point. For
        // example, with a bitmap 800 wide, a view 400 wide, zoomX 0.5 and translateX 0.5: left =
        // 400 − 400 = 0 and right = 0 + 800 = 800, so the whole width shows.
        this.src.left = (int)(this.state.getTranslateX() * bitmapWidth - viewWidth / (zoomX * 2));
        this.src.top = (int)(this.state.getTranslateY() * bitmapHeight - viewHeight / (zoomY * 2));
        this.src.right = (int)(this.src.left + viewWidth / zoomX);
        this.src.bottom = (int)(this.src.top + viewHeight / zoomY);
        this.dst.set(0, 0, viewWidth, viewHeight);
        // Where the image does not reach the view's edge, the gap stays empty.
        if (this.src.left < 0)
        {
            // With src.left −100 and zoomX 2, dst.left moves 200 view pixels right and drawing
            // starts at bitmap column 0.
            this.dst.left += -this.src.left * zoomX;
            this.src.left = 0;
        }
        if (this.src.right > bitmapWidth)
        {
            this.dst.right -= (this.src.right - bitmapWidth) * zoomX;
            this.src.right = bitmapWidth;
        }
        if (this.src.top < 0)
        {
            this.dst.top += -this.src.top * zoomY;
            this.src.top = 0;
        }
        if (this.src.bottom > bitmapHeight)
        {
            this.dst.bottom -= (this.src.bottom - bitmapHeight) * zoomY;
            this.src.bottom = bitmapHeight;
        }
        canvas.drawBitmap(this.bitmap, this.src, this.dst, this.paint);
    }
}
