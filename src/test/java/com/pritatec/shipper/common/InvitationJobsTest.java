/*
 * Drives the SMS invitation screen under Robolectric with a fake contacts provider, a stub backend
 * and a SIM set to ready. setUp signs in, seeds an earlier invite for the first contact's number
 * and registers the provider. It then builds the screen and waits until the contacts are loaded
 * and sorted and the list has its adapter. Tests filter by typed digits, tap an invite button,
 * confirm the picker dialog fragment, then wait for the backend's invite record and the SMS
 * captured by ShadowSmsManager.
 */
package com.pritatec.shipper.common;

import static com.pritatec.shipper.common.CommonTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.DialogFragment;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.TestBackend;
import com.pritatec.shipper.common.model.ContactInfo;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.user.LoginActivity;
import com.pritatec.shipper.user.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.Backend;
import stub.server.CommonEndpoints;

/** Inviting contacts by SMS: the phone's contacts, the invited marks, the filter and both invite paths. */
@RunWith(RobolectricTestRunner.class)
public class InvitationJobsTest {

    /** The phone's address book: one contact per row of {name, numbers...}. */
    public static class Contacts extends ContentProvider {
        /**
         * Numbers come in mixed formats, with dashes, spaces and a country prefix, and the second
         * and third rows share one number once stripped. The asserts expect only mobile numbers to
         * become rows, five in all, with the shared number kept under the first name in pinyin
         * order.
         */
        static final String[][] PEOPLE = {{"张三", "138-0000-0001"}, {"李四", "+86 139 0000 0002"},
                {"李四二", "13900000002"}, {"王五", "0571-8888888"}, {"赵六", "135 0000 0005"},
                {"周七", "137 0000 0007", "137 0000 0008"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The contacts query returns ids 1 to n in PEOPLE order. Any other uri is treated as a
            // phone-number query whose first selection argument is that id.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME});
                for (int i = 0; i < PEOPLE.length; i++) {
                    cursor.addRow(new Object[]{i + 1, PEOPLE[i][0]});
                }
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.NUMBER});
            // args[0] is the contact id as text, so the id minus one indexes PEOPLE.
            String[] person = PEOPLE[Integer.parseInt(args[0]) - 1];
            for (int i = 1; i < person.length; i++) {
                cursor.addRow(new Object[]{person[i]});
            }
            return cursor;
        }

        /**
         * Only query is used; the remaining methods are no-ops the abstract class requires.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Backend backend;
    /**
     * Built only after the provider and SIM state are in place, because the screen reads the
     * contacts as it starts.
     */
    private InvitationActivity activity;

    @Before
    public void setUp() {
        CommonTestSupport.initDatabase();
        backend = TestBackend.start(null);
        Backend.Account me = CommonTestSupport.login(backend, "13600000000");
        CommonEndpoints.Invite earlier = new CommonEndpoints.Invite();
        earlier.userId = me.userId;
        earlier.invitePhone = "13800000001";
        earlier.insertTime = Backend.now();
        CommonEndpoints.state(backend).invites.add(earlier);
        // Registered under the contacts authority, so the screen's resolver queries reach
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // READY lets invites go through; the second test switches it to ABSENT.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        activity = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        // the list gets its adapter once the contacts are loaded and sorted
        TestBackend.await(() -> activity.listView.getAdapter() != null);
    }

    @After
    public void tearDown() {
        TestBackend.stop(backend);
    }

    /**
     * Idles the main looper so the committed dialog fragment is attached, then clicks its confirm
     * button. The fragment is looked up under the empty tag it is shown with.
     */
    private void confirmPicker() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        picker.getView().findViewById(R.id.btn_confirm).performClick();
    }

    private static boolean smsSentTo(String phone) {
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        return sms != null && phone.equals(sms.getDestinationAddress()) && sms.getText().contains("http://");
    }

    @Test
    public void contactsLoadMarkedFilterByDigitsAndAnInvitedRowGetsTheSms() {
        // Read by reference, so later changes the screen makes show up through it.
        List<ContactInfo> contacts = activity.contacts;
        // sorted by the names' pinyin; the number is kept under the first name that has it
        assertEquals("李四", contacts.get(0).getName());
        assertEquals("13900000002", contacts.get(0).getPhone());
        assertEquals("张三", contacts.get(1).getName());
        assertTrue(contacts.get(1).isInvitated());
        // tv_number shows the invited count: 1, from the seeded invite.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_number)).getText().toString());
        // a contact with two mobile numbers gives a row for each
        assertEquals("13700000007", contacts.get(3).getPhone());
        assertEquals("周七", contacts.get(4).getName());
        assertEquals("13700000008", contacts.get(4).getPhone());

        ((EditText) activity.findViewById(R.id.et_phone)).setText("135");
        // Typing 135 leaves only the one contact whose number matches.
        assertEquals(1, activity.adapter.getCount());
        // getView builds a fresh row bound to position 0 of the filtered list, and its own invite
        // button is clicked.
        activity.adapter.getView(0, null, activity.listView).findViewById(R.id.btn_invitation).performClick();
        confirmPicker();

        // The backend records the invite with the contact's name, the SMS goes to the normalised
        // number, and the count rises to 2.
        TestBackend.await(() -> CommonEndpoints.state(backend).invites.size() == 2);
        assertEquals("赵六", CommonEndpoints.state(backend).invites.get(1).inviteContactName);
        TestBackend.await(() -> smsSentTo("13500000005"));
        TestBackend.await(() -> "2".equals(((TextView) activity.findViewById(R.id.tv_number)).getText().toString()));
        // All five rows are back, and the invited one is marked.
        assertEquals(5, activity.adapter.getCount());
        assertTrue(activity.contacts.get(2).isInvitated());

        // The count area opens the invited list, which must hold both invites; header and footer
        // views are subtracted from the adapter's count.
        activity.findViewById(R.id.layout_number).performClick();
        Intent invited = CommonTestSupport.nextStarted(activity);
        InvitedActivity list = Robolectric.buildActivity(InvitedActivity.class, invited).setup().get();
        android.widget.ListView rows = (android.widget.ListView) list.findViewById(R.id.lv_list);
        assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void invitesNeedTheSimAndTheLoginThenATypedNumberIsInvitedAfterTheConfirm() {
        // With the SIM absent, a row's invite is refused with a toast.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_ABSENT);
        activity.adapter.getView(0, null, activity.listView).findViewById(R.id.btn_invitation).performClick();
        assertEquals("请检查手机卡状态后重试", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13700000003");
        // The SIM stays ABSENT from here on, yet the typed-number invite below still confirms and
        // sends once a user is present.
        UserInfo me = AppState.currentUser;
        AppState.currentUser = null;
        activity.findViewById(R.id.btn_invitation).performClick();
        assertEquals(LoginActivity.class.getName(), CommonTestSupport.nextStarted(activity).getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Signed out, no picker fragment was added.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(""));

        // Restoring the user lets the same button open the picker, and confirming sends both the
        // invite and the SMS to the typed number.
        AppState.currentUser = me;
        activity.findViewById(R.id.btn_invitation).performClick();
        confirmPicker();

        TestBackend.await(() -> CommonEndpoints.state(backend).invites.size() == 2);
        assertEquals("13700000003", CommonEndpoints.state(backend).invites.get(1).invitePhone);
        TestBackend.await(() -> smsSentTo("13700000003"));
    }
}
