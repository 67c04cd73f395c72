/*
 * Opens the agreement screen when the attached view is clicked. It starts AgreementActivity from
 * the registration activity without finishing it, so Back returns to registration.
 */
package com.pritatec.shipper.user;

import android.content.Intent;
import android.view.View;

import com.pritatec.shipper.common.AgreementActivity;

class AgreementClickListener implements View.OnClickListener {

    final RegisterActivity registerActivity;

    AgreementClickListener(RegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(registerActivity.context, AgreementActivity.class);
        registerActivity.startActivity(intent);
    }

}
