/*
 * Turns touch events on the view into pan and pinch-zoom calls on a ZoomObserver, which must be
 * set with setListener before any move arrives. With one pointer, the view pans by the normalized
 * finger movement. With more pointers, the first move only records the last pointer; later moves
 * zoom by the change in distance between the first and last pointers, centered on their midpoint.
 * Coordinates are divided by the view size, so the observer works in units from 0 to 1.
 */
package com.pritatec.shipper.common.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * zoom缩放监听
 * 
 */
class ZoomTouchListener implements View.OnTouchListener
{
    ZoomTouchListener(ZoomImageView owner)
    {
        this.lastX = -1F;
        this.lastY = -1F;
        this.pointer2X = -1F;
        this.pointer2Y = -1F;
        // pointerState is 0 before any touch, 1 for a single finger, and otherwise the pointer
        // count when the pinch began.
        this.pointerState = 0;
        this.owner = owner;
    }

    private double distance(float x1, float y1, float x2, float y2)
    {
        return Math.sqrt(Math.pow((x1 - x2), 2D) + Math.pow((y1 - y2), 2D));
    }

    public void setListener(ZoomObserver listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                this.pointerState = 1;
                this.lastX = event.getX();
                this.lastY = event.getY();

                break;
            }

            case MotionEvent.ACTION_MOVE:
            {
                float x = event.getX();
                float y = event.getY();
                int pointerCount = event.getPointerCount();
                float dy;
                float dx;

                if (1 == pointerCount)
                {
                    this.pointerState = 1;
                    dx = (x - this.lastX) / view.getWidth();
                    dy = (y - this.lastY) / view.getHeight();
                    // Negated because translation is the view center: dragging right moves the
                    // center left.
                    this.listener.translate(-dx, -dy);

                }
                else
                {
                    float y2;
                    float x2;

                    // The first multi-pointer move only records the second point, so the next move
                    // has a baseline distance to compare against.
                    if (1 == this.pointerState)
                    {
                        this.pointer2X = event.getX(pointerCount - 1);
                        this.pointer2Y = event.getY(pointerCount - 1);
                        this.pointerState = pointerCount;

                    }
                    else
                    {
                        x2 = event.getX(pointerCount - 1);
                        y2 = event.getY(pointerCount - 1);
                        double oldDistance = this.distance(this.lastX, this.lastY, this.pointer2X, this.pointer2Y);
                        double newDistance = this.distance(x, y, x2, y2);
                        float distanceDelta = (float)((newDistance - oldDistance) / view.getWidth());
                        float centerX = (x + x2) / 2 / view.getWidth();
                        float centerY = (y + y2) / 2 / view.getHeight();
                        // The zoom factor is 20 raised to the distance change over the view width:
                        // spreading 54 px on a 1080 px view gives 20^0.05 ≈ 1.16.
                        this.listener.zoomAt((float)Math.pow(20, distanceDelta), centerX, centerY);
                        this.pointer2X = x2;
                        pointer2Y = y2;

                    }

                }
                // Runs on every move so that the next delta starts from here; the case then falls
                // through to default, which only breaks.
                this.lastX = x;
                this.lastY = y;
            }
            default:
            {
                break;
            }
        }

        return true;
    }

    private float lastX;

    private ZoomObserver listener;

    private int pointerState;

    private float lastY;

    private float pointer2X;

    private float pointer2Y;

    final ZoomImageView owner;
}
