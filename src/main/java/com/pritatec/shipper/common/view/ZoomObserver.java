/*
 * Applies pan and zoom gestures to a ZoomState and keeps it within bounds. The scale is clamped to
 * the range 1 to 16. The translation, a normalized view center, is clamped to a range that narrows
 * as zoom grows. The bounds depend on the aspect quotient from a ZoomScaleObservable, which must
 * be set through setScaleSource before translate or zoomAt is called. The observer also watches
 * that source and re-clamps when it notifies.
 */
package com.pritatec.shipper.common.view;

import java.util.Observable;
import java.util.Observer;

/**
 * 图片缩放与平移控制
 * 
 */
class ZoomObserver implements Observer
{
    ZoomObserver(ZoomImageView owner)
    {
        this.owner = owner;
        this.state = new ZoomState(owner);
    }

    /**
     * Half-width of the allowed center range, 0.5·(s−1)/s: s=2 gives 0.25, so the center stays
     * between 0.25 and 0.75; any s of 1 or less gives 0.
     */
    private float edgeLimit(float scale)
    {
        return Math.max(0F, 0.5F * ((scale - 1F) / scale));
    }

    private void clampZoom()
    {
        if (this.state.getScale() < 1F)
        {
            this.state.setScale(1F);
        }
        else if (this.state.getScale() > 16F)
        {
            this.state.setScale(16F);
        }
    }

    private void clampTranslation()
    {
        float aspect = this.scaleSource.getScale();
        // Per-axis zoom: with aspect 2 and scale 4, X uses 4 and Y uses 2, so Y gets the narrower
        // range.
        float scaleX = this.state.limitForward(aspect);
        float scaleY = this.state.limitInverse(aspect);
        float minX = 0.5F - this.edgeLimit(scaleX);
        float edge = this.edgeLimit(scaleX);
        float maxX = 0.5F + edge;
        float minY = 0.5F - this.edgeLimit(scaleY);
        edge = this.edgeLimit(scaleY);
        float maxY = 0.5F + edge;
        if (this.state.getTranslateX() < minX)
        {
            this.state.setTranslateX(minX);
        }
        if (this.state.getTranslateX() > maxX)
        {
            this.state.setTranslateX(maxX);
        }
        if (this.state.getTranslateY() < minY)
        {
            this.state.setTranslateY(minY);
        }
        if (this.state.getTranslateY() > maxY)
        {
            this.state.setTranslateY(maxY);
        }
    }

    public ZoomState getState()
    {
        return this.state;
    }

    public void translate(float dx, float dy)
    {
        float aspect = this.scaleSource.getScale();
        // Each delta is divided by the per-axis zoom, so a drag moves the content the same screen
        // distance at any scale.
        this.state.setTranslateX((this.state.getTranslateX() + dx / this.state.limitForward(aspect)));
        this.state.setTranslateY((this.state.getTranslateY() + dy / this.state.limitInverse(aspect)));
        this.clampTranslation();
        this.state.notifyObservers();
    }

    public void zoomAt(float factor, float focusX, float focusY)
    {
        float aspect = this.scaleSource.getScale();
        float oldScaleX = this.state.limitForward(aspect);
        float oldScaleY = this.state.limitInverse(aspect);
        this.state.setScale((this.state.getScale() * factor));
        this.clampZoom();
        float newScaleX = this.state.limitForward(aspect);
        float newScaleY = this.state.limitInverse(aspect);
        // Shifts the center so the focus point stays under the fingers: with aspect 1, zooming
        // from 1 to 2 at focusX 1.0 adds (1 − 0.5)·0.5 = 0.25.
        this.state.setTranslateX(this.state.getTranslateX() + (1F / oldScaleX - 1F / newScaleX) * (focusX - 0.5F));
        this.state.setTranslateY(this.state.getTranslateY() + (1F / oldScaleY - 1F / newScaleY) * (focusY - 0.5F));
        this.clampTranslation();
        this.state.notifyObservers();
    }

    public void setScaleSource(ZoomScaleObservable scaleSource)
    {
        // Detaches from the previous source so that a replaced source no longer triggers update.
        if (this.scaleSource != null)
        {
            this.scaleSource.deleteObserver(this);
        }
        this.scaleSource = scaleSource;
        this.scaleSource.addObserver(this);
    }

    /**
     * Called when the scale source notifies; it re-clamps the state but does not notify the
     * state's own observers.
     */
    @Override
    public void update(Observable observable, Object data)
    {
        this.clampZoom();
        this.clampTranslation();
    }

    private ZoomScaleObservable scaleSource;

    private final ZoomState state;

    final ZoomImageView owner;
}
