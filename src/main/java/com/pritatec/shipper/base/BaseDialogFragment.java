package com.pritatec.shipper.base;

import android.support.v4.app.DialogFragment;

/**
 * 对话框Fragment基类.
 */
public class BaseDialogFragment extends DialogFragment {
}
