/*
 * Draws a set of rotating bitmap flakes and keeps a frames-per-second estimate. Each size change
 * rebuilds the list with 16 flakes created for the new width, resets the timing fields and
 * restarts the animator, whose updates drive redraws. onDraw then paints every flake at its
 * current position and angle. addFlakes keeps numFlakes in step with the list, and numFlakes is
 * the loop bound for drawing.
 */
package com.pritatec.shipper.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.pritatec.shipper.R;

import java.util.ArrayList;

public class FlakeView extends View {
	int numFlakes = 0;
	ArrayList<Flake> flakes = new ArrayList<Flake>();
	/**
	 * The listener ignores the animated value. Each update moves the flakes by the time since the
	 * last one and invalidates, so the animator acts as an endless frame clock with a 3 s cycle.
	 */
	public ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
	int frameCount = 0;
	float fps = 0.0f;

	/**
	 * Reused by every draw call, so no matrix is allocated per flake per frame.
	 */
	Matrix matrix =  new Matrix();

	long lastFpsTime;
	long startTime;

	String label = "";
	String statusText = "";

	Bitmap flakeBitmap;
	Paint paint;

	public FlakeView(Context context) {
		super(context);
		flakeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iv_golden);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xffffffff);
		paint.setTextSize(24);
		animator.addUpdateListener(new FlakeUpdateListener(this));
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setDuration(3000);

	}


	private void setNumFlakes(int num) {
		this.numFlakes = num;
		this.statusText = "numFlakes: " + numFlakes;
	}

	public void addFlakes(int numFlakesToAdd) {
		for (int i = 0; i < numFlakesToAdd; ++i) {
			flakes.add(Flake.create(getWidth(), flakeBitmap, getContext()));
		}
		setNumFlakes(this.numFlakes + numFlakesToAdd);
	}

	int getNumFlakes() {
		return this.numFlakes;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// draw the flakes:
		Flake flake;
		for (int i = 0; i < numFlakes; ++i) {
			flake = flakes.get(i);
			// Rotates each flake about its own centre: shift the centre to the origin, rotate by
			// the angle, then shift back and add the flake's position.
			matrix.setTranslate(-flake.width / 2, -flake.height / 2);
			matrix.postRotate(flake.angle);
			matrix.postTranslate(flake.width / 2 + flake.posX, flake.height / 2 + flake.posY);
			canvas.drawBitmap(flake.bitmap, matrix, null);
		}

		// measure frames per second:
		long now = System.currentTimeMillis();
		frameCount++;
		// fps is frames over elapsed seconds, e.g. 45 frames in 1500 ms gives 30.
		if (now - lastFpsTime > 1000) {
			fps = frameCount / ((now - lastFpsTime) / 1000.0f);
			lastFpsTime = now;
			frameCount = 0;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// numFlakes is zeroed with the list so addFlakes counts from 0 again.
		flakes.clear();
		numFlakes = 0;
		addFlakes(16);
		// Cancelled first so the animation restarts from the fresh timing values set below.
		animator.cancel();
		lastFpsTime = System.currentTimeMillis();
		startTime = lastFpsTime;
		frameCount = 0;
		animator.start();
	}
}
