/*
 * Sets RegisterActivity.userType from the checked radio button, "0" for rb_car and "1" for
 * rb_cargo. Any other id keeps the previous value, which RegisterHandler sends with the
 * registration request.
 */
package com.pritatec.shipper.user;

import android.widget.RadioGroup;

import com.pritatec.shipper.R;

class UserTypeCheckListener implements RadioGroup.OnCheckedChangeListener {

    final RegisterActivity registerActivity;

    UserTypeCheckListener(RegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_car:
                registerActivity.userType = "0";
                break;

            case R.id.rb_cargo:
                registerActivity.userType = "1";
                break;
        }
    }

}
