/*
 * Screen for inviting phone contacts by SMS. onCreate opens a progress dialog and asks
 * UserPresenter for the invites already made; InvitationHandler stores those phones in
 * invitedPhones and then starts a SimContactsLoadTask. The two loaders here normalise each number,
 * keep only numbers that pass isMobileNumber and are not already listed, and mark a row as invited
 * when its phone is in invitedPhones. A number typed into the input is checked and then confirmed
 * through a ContactPickerDialog, and SMS send results reach a receiver that is registered only
 * between onResume and onPause.
 */
package com.pritatec.shipper.common;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;
import com.pritatec.shipper.common.adapter.ContactAdapter;
import com.pritatec.shipper.common.model.ContactInfo;
import com.pritatec.shipper.common.model.InviteInfo;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.common.view.CListView;
import com.pritatec.shipper.common.view.ContactPickerDialog;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.user.request.UserPresenter;

import java.util.ArrayList;
import java.util.List;

public class InvitationActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * 回调消息HANDLER
	 */
	Handler handler = new InvitationHandler(this);
	/**
	 * 邀请列表
	 */
	List<ContactInfo> pendingContacts  = new ArrayList<ContactInfo>();
	/**
	 * 已邀请的用户列表
	 */
	List<String> invitedPhones  = new ArrayList<String>();
	/**
	 * 接口的邀请列表
	 */
	List<InviteInfo> invites  = new ArrayList<InviteInfo>();
	/**
	 * 通讯录列表
	 */
	List<ContactInfo> contacts;
	/**
	 * 通讯录列表视图
	 */
	CListView listView;
	/**
	 * 邀请按钮
	 */
	private Button invitationButton;
	/**
	 * Page number passed to requestInviteList together with 1000; nothing in this class changes it
	 * after onCreate.
	 */
	int pageIndex = 1;
	/**
	 * 通讯录适配器
	 */
	ContactAdapter adapter;
	/**
	 * 已邀请数量
	 */
	TextView numberView;
	/**
	 * 无联系人提示
	 */
	TextView flagView;
	/**
	 * 手机号输入框
	 */
	EditText phoneInput;
	
	/**
	 * 初始化图层变量
	 */
	private void initViews(){
		// Tapping the count area opens InvitedActivity, but only when invites is non-empty (see
		// InvitedLaunchListener).
		findViewById(R.id.layout_number).setOnClickListener(new InvitedLaunchListener(this));
		phoneInput = (EditText) findViewById(R.id.et_phone);
		phoneInput.addTextChangedListener(new InvitationSearchWatcher(this)); 
		invitationButton = (Button) findViewById(R.id.btn_invitation);
		flagView = (TextView) findViewById(R.id.tv_flag);
		numberView = (TextView) findViewById(R.id.tv_number);
		invitationButton.setOnClickListener(this);
		
		listView = (CListView) findViewById(R.id.lv_list);
		contacts = new ArrayList<ContactInfo>();
		// The adapter is built over the same list that the loaders fill but is not attached here;
		// InvitationHandler case 100 builds a new adapter and sets it on listView.
		adapter = new ContactAdapter(contacts,context);
		// Gives the adapter's rows a listener bound to this same contacts list object.
		inviteContacts(contacts);
	}
	/**
	 *  短信发送广播名称
	 */
	static String smsSendAction = "SMS_SEND_ACTIOIN";
	/**
	 * 短信发送广播接收类
	 */
	private InvitationActivity$mServiceReceiver serviceReceiver;
	@Override
	protected void onResume() {
		// A new receiver is registered on each resume and unregistered in onPause, so send results
		// that arrive while the screen is paused produce no toast.
		IntentFilter filter = new IntentFilter(smsSendAction);
		serviceReceiver = new InvitationActivity$mServiceReceiver(this);
		registerReceiver(serviceReceiver, filter);
		super.onResume();
	}

	@Override
	protected void onPause() {
		unregisterReceiver(serviceReceiver);
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		try{
		    contacts.clear();
		    contacts = null;
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	/**
	 * 从指定的内容地址读取联系人（name、number 列）
	 * @param uriString
	 */
	void loadSimContacts(String uriString){
		try{
			Intent intent = new Intent();
			intent.setData(Uri.parse(uriString));
			Uri uri = intent.getData();
			Cursor cursor = getContentResolver().query(uri, null, null, null, null);
			if(cursor != null){
				while(cursor.moveToNext()){
					ContactInfo info = new ContactInfo();
					info.setName(cursor.getString(cursor.getColumnIndex("name")));
					info.setPhone(cursor.getString(cursor.getColumnIndex("number")));
					// Both the invited check and the duplicate check compare the normalised form,
					// e.g. "+86 138-0000-0000" becomes "13800000000".
					info.setPhone(normalizePhone(info.getPhone()));
					if(invitedPhones.contains(info.getPhone())){
						info.setInvitated(true);
					}else{
						info.setInvitated(false);
					}
					// A number already present in contacts is skipped, so the same mobile number
					// read twice yields one row.
					if(isMobileNumber(info.getPhone())&&!containsPhone(contacts,info.getPhone())){
						contacts.add(info);
					}
				}
				cursor.close();
			}
		}catch(Exception e){
			// Any failure hides the list, shows the no-contacts hint and closes the progress
			// dialog that onCreate opened.
			e.printStackTrace();
			flagView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			ProgressDialogUtil.dismiss();
		}
	}
	
	/**
	 * 获取手机通讯录联系人
	 */
	final void loadPhoneContacts(){
		try{
		//访问内容提供者,使用ContentResolver
		ContentResolver contentResolver  = getContentResolver();
		//先查询联系人
		Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		while(cursor.moveToNext()){
		 
			ContactInfo info = new ContactInfo();
			info.setName(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
			
			// The numbers of each contact come from a second query on Phone rows that match its
			// _ID.
			int id = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts._ID));
			//再查该联系人的电话号码
			Cursor phoneCursor = contentResolver.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?", new String[]{Integer.toString(id)},null);
			while(phoneCursor.moveToNext()){
				
				String name = info.getName();
				// A fresh ContactInfo is made for each number, carrying the name over, so a
				// contact with two mobile numbers gives two rows.
				info = new ContactInfo();
				info.setName(name);
				info.setPhone(normalizePhone(phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER))));
				if(invitedPhones.contains(info.getPhone())){
					info.setInvitated(true);
				}else{
					info.setInvitated(false);
				}
				if(isMobileNumber(info.getPhone())&&!containsPhone(contacts,info.getPhone())){
					contacts.add(info);
				}
				 
			}
			phoneCursor.close();
		}
		cursor.close();
		}catch(Exception e){
			e.printStackTrace();
			 flagView.setVisibility(View.VISIBLE);
	    	  listView.setVisibility(View.GONE);
	    	 ProgressDialogUtil.dismiss();
		}
	}
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invitation);
		initViews();
		// The dialog stays up until InvitationHandler (codes -101 or 100) or a loader failure
		// dismisses it.
		ProgressDialogUtil.show(context, "获取通讯录中,请稍候...");
		// Invites are requested first because the handler starts the contact load only after it
		// has filled invitedPhones, which the loaders use to mark rows.
		new UserPresenter(context, handler).requestInviteList(pageIndex, 1000);
	}
	 
	 
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_invitation:
			String phone = phoneInput.getText().toString();
			// Checks run in order: empty input, then StringUtil.isPhone, then AppState.checkLogin;
			// no picker opens if checkLogin returns false.
			if (StringUtil.isEmpty(phone)) {
				ToastUtil.showWarning(context, "请输入手机号");
			} else if (!StringUtil.isPhone(phone)) {
				ToastUtil.showWarning(context, "请输入正确手机号");
			} else {
				if(AppState.checkLogin(context)){
					ContactPickerDialog dialog = new ContactPickerDialog(context);
					// The confirm listener receives this activity and the validated number.
					dialog.setOnConfirmListener(new PhoneInviteConfirmListener(this, phone));
					dialog.show(getSupportFragmentManager(), "");
				}
			}
			break;
		}
	}
	
	/**
	 * 发送短信
	 * @param phone
	 * @param message
	 */
	void sendSms(String phone,String message){
		SmsManager smsManager = SmsManager.getDefault();
		Intent sentIntent = new Intent(smsSendAction);
		// Request code 0 and flags 0 give the same broadcast PendingIntent for every part and
		// every call.
		PendingIntent sentPI = PendingIntent.getBroadcast(getApplicationContext(), 0, sentIntent,0);
		// Text longer than 70 characters, the single-SMS limit for UCS-2 text such as Chinese, is
		// split by divideMessage, and each part is sent separately.
		if(message.length()>70){
			List<String> msgs = smsManager.divideMessage(message);
			for(String msPerSms:msgs){
				smsManager.sendTextMessage(phone, null, msPerSms, sentPI, null);
			}
		}else{
			smsManager.sendTextMessage(phone, null, message, sentPI, null);
		}
	}
	/**
	 * 批量邀请
	 * @param contacts
	 */
	void inviteContacts(List<ContactInfo> contacts){
		// Replaces the row listener with one bound to the given list; call this again whenever the
		// adapter or its list is replaced.
		adapter.setListener(new InvitationSelectListener(this, contacts));
	}
	/**
	 * Shows the list or the empty hint for the rows now listed; their invite buttons index this list.
	 * @param contacts
	 */
	void updateListLayout(List<ContactInfo> contacts){
		inviteContacts(contacts);
		// An empty list shows the no-contacts hint and hides the list; otherwise the reverse.
		flagView.setVisibility(contacts.size() == 0 ? View.VISIBLE : View.GONE);
		listView.setVisibility(contacts.size() == 0 ? View.GONE : View.VISIBLE);
	}
	/**
	 * 检查手机号是否已经包含在列表中
	 * @param contacts
	 * @param phone
	 * @return
	 */
	private boolean containsPhone(List<ContactInfo> contacts,String phone){
	   for(int i=0;i<contacts.size();i++){
		   if(phone.equals(contacts.get(i).getPhone())){
			   return true;
		   }
	   }
	   return false;
	}
	/**
	 * 去掉号码中的横线、空格和国家码
	 * @param phone
	 * @return
	 */
	private static String normalizePhone(String phone){
		String str;
		if(phone != null){
			String nstr = phone.replaceAll("-","");
			// "+86" is tested before the bare "86" prefix, so "8613800000000" becomes
			// "13800000000". A null phone becomes "", which later fails isMobileNumber.
			if(nstr.startsWith("+86")){
				str = nstr.substring(3);
			}else if(nstr.startsWith("86")){
				str = nstr.substring(2);
			}else if(nstr.startsWith("86")){
				str = nstr.substring(2);
			}else{
				str = nstr;
			}
		}else{
		   str = "";
		}
		return str.replace(" ", "");
	}
	  
	/**
	 * 是否是正确手机号
	 * @param phone
	 * @return
	 */
	private static boolean isMobileNumber(String phone){
		// Only length and the first character are checked, so any string of 11 or more characters
		// that starts with "1" passes.
		if(phone.length()>=11&&phone.startsWith("1")){
			return true;
		}
		return false;
	}
}
