/*
 * Holds the position, size, speed and rotation of one falling image, plus a factory that
 * randomizes them. Scaled bitmaps are shared through a static cache keyed by width, so flakes of
 * equal width reuse one bitmap. FlakeUpdateListener advances posY and angle on every frame.
 */
package com.pritatec.shipper.common.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.pritatec.shipper.frame.log.AppInitializer;

import java.util.HashMap;

/**
 * 飘落动画中的单个图片
 * 
 */
public class Flake
{
    static Flake create(float comWidth, Bitmap bmp, Context comContext)
    {
        Flake flake = new Flake();
        int screenWidth = AppInitializer.getDisplayMetrics(comContext).widthPixels;
        // Screens 1080 px wide or wider get widths from 5 to 85 and a height offset of 60; other
        // screens get 5 to 55 and an offset of 40.
        if (screenWidth >= 1080)
        {
            flake.width = ((int)(5F + (float)Math.random() * 80F));
            // The height ratio is an integer division done before the cast, so a 100×150 bitmap
            // gives 1, and the height becomes width + 60.
            flake.height = ((int)((float)(bmp.getHeight() / bmp.getWidth()) * flake.width + 60F));
        }
        else
        {
            flake.width = ((int)(5F + (float)Math.random() * 50F));
            flake.height = ((int)((float)(bmp.getHeight() / bmp.getWidth()) * flake.width + 40F));
        }
        flake.posX = (float)Math.random() * (comWidth - flake.width);
        // A flake starts one to two of its heights above the top edge, so it enters from off
        // screen.
        flake.posY = 0F - (flake.height + (float)Math.random() * flake.height);
        flake.fallSpeed = 50F + (float)Math.random() * 150F;
        flake.angle = -90F + (float)Math.random() * 180F;
        flake.spin = -45F + (float)Math.random() * 90F;
        // The cache is keyed by width alone, so the first bitmap scaled to a given width is reused
        // by later calls with that width, whatever bmp they pass.
        flake.bitmap = bitmapCache.get(Integer.valueOf(flake.width));
        if (flake.bitmap == null)
        {
            flake.bitmap = Bitmap.createScaledBitmap(bmp, flake.width, flake.height, true);
            bitmapCache.put(Integer.valueOf(flake.width), flake.bitmap);
        }
        return flake;
    }

    Bitmap bitmap;
    static HashMap<Integer, Bitmap> bitmapCache = new HashMap<>();
    float angle;
    float fallSpeed;
    int height;
    float posX;
    float posY;
    float spin;
    int width;
}
