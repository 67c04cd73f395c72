/*
 * Per-frame animator callback that moves every flake of its FlakeView by the time elapsed since
 * the previous frame, then redraws. It reads numFlakes and flakes from the view, and it resets the
 * view's startTime on each frame.
 */
package com.pritatec.shipper.common.view;

import android.animation.ValueAnimator;

/**
 * 飘落动画的逐帧更新
 * 
 */
class FlakeUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    FlakeUpdateListener(FlakeView view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        long now = System.currentTimeMillis();
        // Elapsed time is in tenths of a second: 50 ms gives 0.5, so a fallSpeed of 100 moves a
        // flake 50 px.
        float elapsed = (float)(now - this.view.startTime) / 100F;
        this.view.startTime = now;
        int i = 0;
        while (true)
        {
            if (i >= this.view.numFlakes)
            {
                this.view.invalidate();
                return;
            }
            Flake flake = this.view.flakes.get(i);
            flake.posY += flake.fallSpeed * elapsed;
            if (flake.posY > this.view.getHeight())
            {
                // Once a flake is past the bottom, it wraps to just above the top edge.
                flake.posY = 0 - flake.height;
            }
            flake.angle += flake.spin * elapsed;
            i++;
        }
    }

    final FlakeView view;
}
