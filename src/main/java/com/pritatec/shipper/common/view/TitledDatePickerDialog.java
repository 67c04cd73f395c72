/*
 * DatePickerDialog with a fixed title that can hide its year, month or day column. setPartsVisible
 * searches the window's view tree for the DatePicker and hides columns by child position, so the
 * dialog's views must already exist. Each date change replaces the title, and onStop is overridden
 * with an empty body.
 */
package com.pritatec.shipper.common.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

/**
 * 可隐藏日期各列的日期选择对话框
 * 
 */
public class TitledDatePickerDialog extends DatePickerDialog
{
    public TitledDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener listener, int year,
            int monthOfYear, int dayOfMonth)
    {
        super(context, listener, year, monthOfYear, dayOfMonth);
        setTitle("请选择日期");
    }

    /**
     * Depth-first search that returns the first DatePicker found, or null when the group is null
     * or contains none.
     */
    private DatePicker findDatePicker(ViewGroup group)
    {
        if (group != null)
        {
            for (int i = 0, j = group.getChildCount(); i < j; i++)
            {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker)
                {
                    return (DatePicker)child;
                }
                else if (child instanceof ViewGroup)
                {
                    DatePicker result = findDatePicker((ViewGroup)child);
                    if (result != null)
                    {
                        return result;
                    }
                }
            }
        }
        return null;
    }

    public void setPartsVisible(boolean showYear, boolean showMonth, boolean showDay)
    {
        // Does nothing when no DatePicker is found, e.g. before the window content has been
        // created.
        DatePicker mDatePicker = findDatePicker((ViewGroup)getWindow().getDecorView());
        if (mDatePicker != null)
        {
            // 日期控件内部的三列依次为下标 0、1、2
            if (!showYear)
            {
                ((ViewGroup)((ViewGroup)mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(0)
                        .setVisibility(View.GONE);
            }
            // Each flag is applied on its own, so any combination of the three columns can be
            // hidden.
            if (!showMonth)
            {
                ((ViewGroup)((ViewGroup)mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(1)
                        .setVisibility(View.GONE);
            }
            if (!showDay)
            {
                ((ViewGroup)((ViewGroup)mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2)
                        .setVisibility(View.GONE);
            }
        }
    }

    /**
     * The body is empty, so the superclass onStop is never called.
     */
    @Override
    protected void onStop()
    {
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int i, int j, int k)
    {
        // Every date change sets the title to 请选择, replacing the initial 请选择日期.
        setTitle("请选择");
    }

}
