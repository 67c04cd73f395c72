/*
 * Loads contacts off the UI thread. doInBackground reads phone contacts first, then both SIM
 * provider URIs in turn. onPostExecute then signals the activity's handler with message 100.
 */
package com.pritatec.shipper.common;

import android.os.AsyncTask;

class SimContactsLoadTask extends AsyncTask {

    final InvitationActivity activity;

    SimContactsLoadTask(InvitationActivity activity) {
        this.activity = activity;
    }

    public String loadSimContacts(String... url) {
        // One exception skips the remaining reads and is printed, and message 100 is still sent
        // afterwards.
        try {
            activity.loadPhoneContacts();
            activity.loadSimContacts("content://icc/adn");
            activity.loadSimContacts("content://sim/adn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void onContactsLoaded(String result) {
        activity.handler.sendEmptyMessage(100);
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    public Object doInBackground(Object[] params) {
        return loadSimContacts();
    }

    @Override
    public void onPostExecute(Object o) {
        onContactsLoaded((String) o);
    }
}
