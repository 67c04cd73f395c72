/*
 * Shared helpers for the common-area tests: database start-up, a sign-in against the stub backend,
 * reading adapter rows, and reading the next started intent. initDatabase must run before login,
 * because it clears AppState.currentUser, which login then sets.
 */
package com.pritatec.shipper.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.db.DaoFactory;
import com.pritatec.shipper.frame.log.AppInitializer;
import com.pritatec.shipper.user.model.UserInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.server.Backend;

/** Start-up and sign-in as the app does them, for the common area's tests. */
final class CommonTestSupport {

    private CommonTestSupport() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Copies the shipped database in and opens it, as the app's start does; nobody is signed in. */
    static void initDatabase() {
        // Cleared first, so a user signed in by an earlier test never carries over.
        AppState.currentUser = null;
        // The database file is checked before AppState and the DAO layer are initialised on top of
        // it.
        AppInitializer.checkDatabase(app());
        AppState.init(app());
        DaoFactory.initDatabase(app());
    }

    /** Signs a new account in: its token is stored where ApiClient reads it. */
    static Backend.Account login(Backend backend, String phone) {
        // Creates a fresh account with a fixed password. Its issued token goes into preferences
        // and a matching UserInfo becomes the current user, so both the API layer and the screens
        // see the sign-in.
        Backend.Account account = backend.addAccount(phone, "123456", 1);
        PreferenceUtil.putString(app(), "access_token", backend.issueToken(account));
        UserInfo user = new UserInfo();
        user.setUserId(account.userId);
        user.setUserPhone(phone);
        AppState.currentUser = user;
        return account;
    }

    /** Text of each row the list or grid holds, through its adapter's getItem. */
    static List<String> rows(AdapterView<?> view, java.util.function.Function<Object, String> text) {
        List<String> rows = new ArrayList<>();
        Adapter adapter = view.getAdapter();
        // Null items are skipped, so the result can be shorter than getCount().
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item != null) {
                rows.add(text.apply(item));
            }
        }
        return rows;
    }

    static Intent nextStarted(Activity activity) {
        // Each call takes one intent off Robolectric's queue of started activities, returning null
        // once the queue is empty.
        return shadowOf(activity).getNextStartedActivity();
    }
}
