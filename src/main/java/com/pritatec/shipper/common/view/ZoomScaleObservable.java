/*
 * Holds the ratio of the content aspect to the view aspect; ZoomState uses it to split zoom per
 * axis.
 */
package com.pritatec.shipper.common.view;

import java.util.Observable;

/**
 * 内容宽高比与视图宽高比之比的可观察对象
 * 
 */
class ZoomScaleObservable extends Observable
{
    ZoomScaleObservable(ZoomImageView owner)
    {
        this.owner = owner;
    }

    public float getScale()
    {
        return this.scale;
    }

    public void updateScale(float viewWidth, float viewHeight, float contentWidth, float contentHeight)
    {
        float contentAspect = contentWidth / contentHeight;
        float viewAspect = viewWidth / viewHeight;
        // For example, a 200×100 image in a 100×100 view gives 2/1 = 2. A change only sets the
        // changed flag; notifyObservers is left to the caller.
        float aspectQuotient = contentAspect / viewAspect;
        if (aspectQuotient != this.scale)
        {
            this.scale = aspectQuotient;
            setChanged();
        }
    }

    private float scale;

    final ZoomImageView owner;
}
