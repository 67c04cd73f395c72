/*
 * Receives the rating chosen when RatingDialog's confirm button is pressed.
 */
package com.pritatec.shipper.common.view;

/**
 * 评分提交
 * 
 */
public interface RatingListener
{
    void onRatingChanged(float rating);
}
