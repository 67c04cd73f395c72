/*
 * Observable zoom state: a scale plus the view center, stored as normalized translation. Each
 * setter marks the state changed only when the value actually differs, so a later notifyObservers
 * reaches observers only after a real change.
 */
package com.pritatec.shipper.common.view;

import java.util.Observable;

/**
 * 图片缩放状态
 * 
 */
class ZoomState extends Observable
{

    ZoomState(ZoomImageView owner)
    {
        this.owner = owner;
    }

    public float getTranslateX()
    {
        return this.translateX;
    }

    /**
     * Zoom along X is the smaller of scale and scale·aspect: scale 2 with aspect 2 gives 2, and
     * with aspect 0.5 gives 1.
     */
    public float limitForward(float aspect)
    {
        return Math.min(this.scale, this.scale * aspect);
    }

    public float getTranslateY()
    {
        return this.translateY;
    }

    public float limitInverse(float aspect)
    {
        // Y counterpart that divides by aspect: scale 2 with aspect 2 gives 1.
        return Math.min(this.scale, this.scale / aspect);
    }

    public float getScale()
    {
        return this.scale;
    }

    public void setTranslateX(float translateX)
    {
        if (translateX != this.translateX)
        {
            this.translateX = translateX;
            this.setChanged();
        }
    }

    public void setTranslateY(float translateY)
    {
        if (translateY != this.translateY)
        {
            this.translateY = translateY;
            this.setChanged();
        }
    }

    public void setScale(float scale)
    {
        if (scale != this.scale)
        {
            this.scale = scale;
            this.setChanged();
        }
    }

    /**
     * Starts at 0 until it is set; ZoomObserver's clampZoom raises it to 1.
     */
    private float scale;

    private float translateX;

    private float translateY;

    final ZoomImageView owner;
}
