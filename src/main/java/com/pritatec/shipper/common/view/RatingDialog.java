/*
 * Untitled dialog with a rating bar, preset from the constructor, and a confirm button. Confirming
 * passes the bar's current value to the RatingListener. Any click routed to onClick dismisses the
 * dialog, and touching outside it cancels without reporting a rating.
 */
package com.pritatec.shipper.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;

import com.pritatec.shipper.R;

/**
 * 评分
 * 
 */
public class RatingDialog extends Dialog implements View.OnClickListener
{

    private Activity activity;
    private RatingListener listener;
    private float rating;
    private RatingBar ratingBar;

    /**
     * The rating is a boxed Float unboxed into the field, so passing null throws
     * NullPointerException.
     */
    public RatingDialog(Activity activity, Float rating, RatingListener listener)
    {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.rating = rating;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_confirm:
                if (listener != null)
                {
                    listener.onRatingChanged(ratingBar.getRating());
                }
                break;
        }
        // This call sits outside the switch, so the dialog closes for any view using this
        // listener, whether or not a listener is set.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ratingbar);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        ratingBar = (RatingBar)findViewById(R.id.ratingBar);
        ratingBar.setRating(rating);
        setCanceledOnTouchOutside(true);
    }
}
