package com.pritatec.shipper.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.pritatec.shipper.frame.service.PhoneHandler;

/**
 * 所有Fragment的基类: context and activity are set when the fragment is attached.
 */
public class BaseFragment extends Fragment implements PhoneHandler {

    public Context context;
    public Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        this.context = activity;
    }

    /** Detaches the image from the view so that it can be freed; a null view is ignored. */
    public void recycleImage(ImageView imageView) {
        BaseActivity.detachImage(imageView);
    }

    public void recycleView(ImageView imageView) {
        recycleImage(imageView);
    }
}
