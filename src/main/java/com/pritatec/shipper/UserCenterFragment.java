/*
 * User center screen. It shows the logged-in user's phone, verification badge and avatar, or a
 * login prompt, and sends each menu tap to its activity. onCreateView binds the views;
 * onActivityCreated then draws the user state and adds this fragment to UserSession and
 * PushMessageReceiver, whose callbacks land in onUserStateChanged and onSystemMessage. Most items
 * need a login and otherwise open LoginActivity with request code 500, while orders and account
 * also need verification status 1 and otherwise show a confirm dialog. Each resume while logged in
 * sends a UserPresenter request to messageHandler, and its reply refreshes the session and the
 * header.
 */
package com.pritatec.shipper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.pritatec.shipper.base.BaseFragment;
import com.pritatec.shipper.cargo.CargoTemplateActivity;
import com.pritatec.shipper.common.AboutActivity;
import com.pritatec.shipper.common.FavoriteListActivity;
import com.pritatec.shipper.common.HistoryListActivity;
import com.pritatec.shipper.common.InvitationActivity;
import com.pritatec.shipper.common.SettingActivity;
import com.pritatec.shipper.common.SystemSmsActivity;
import com.pritatec.shipper.common.util.DialogUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.common.view.CircleImageView;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.service.MessageListener;
import com.pritatec.shipper.frame.service.PushMessageReceiver;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.order.DealListActivity;
import com.pritatec.shipper.truck.FamTruckListActivity;
import com.pritatec.shipper.user.LoginActivity;
import com.pritatec.shipper.user.MyAccountActivity;
import com.pritatec.shipper.user.UserInfoActivity;
import com.pritatec.shipper.user.request.UserPresenter;
import com.pritatec.shipper.user.event.UserSession;
import com.pritatec.shipper.user.event.UserStateListener;

/**
 * 用户中心
 */
public class UserCenterFragment extends BaseFragment implements View.OnClickListener, MessageListener, UserStateListener {
    /**
     * Login prompt, visible only while logged out; updateUserState swaps it with nameText.
     */
    private TextView flagText;
    private TextView nameText;
    /**
     * Verification badge: failure drawable for status -1 and success drawable for any other
     * status; hidden while logged out.
     */
    private ImageView authStatusImage;
    private CircleImageView headImage;
    /**
     * The collection and order entries each have a layout and a text view, and each pair shares
     * one click case, so either target acts the same.
     */
    private LinearLayout collectionLayout;
    private LinearLayout orderLayout;
    private TextView collectionText;
    private TextView orderText;
    private RelativeLayout userLayout;
    private LinearLayout routeLayout;
    private LinearLayout truckLayout;
    private LinearLayout historyLayout;
    private LinearLayout messageLayout;
    private LinearLayout shareLayout;
    private LinearLayout inviteLayout;
    private LinearLayout settingLayout;
    private LinearLayout aboutLayout;
    /**
     * Built by initImageOptions, which runs in both onCreateView and onActivityCreated.
     */
    private DisplayImageOptions displayOptions;

    /**
     * Unread-message badge whose text holds the count, which onSystemMessage parses back to a
     * number; it should hold digits or "99+".
     */
    private TextView messageDotText;
    /**
     * Receives the UserPresenter reply started in onResume; onDestroyView clears it so queued
     * messages cannot reach views being torn down.
     */
    @SuppressLint("HandlerLeak")
	Handler messageHandler = new UserCenterHandler(this);

    /**
     * Redraws the header from AppState. When logged in it shows the phone, the badge and the
     * avatar URL, or the default head when the URL is empty; when logged out it shows the prompt
     * and the default head. It has package access so UserCenterHandler can call it after a
     * user-info reply.
     */
    void updateUserState() {
    	if(AppState.isLoggedIn()) {
    		flagText.setVisibility(View.INVISIBLE);
    		nameText.setVisibility(View.VISIBLE);
    		nameText.setText(AppState.currentUser.getUserPhone());
    		// Only -1 selects the failure badge; every other status shows success.
    		if(AppState.getVerificationStatus() == -1) {
    			authStatusImage.setBackgroundResource(R.drawable.iv_validation_fail);
    		}
    		else {
    			authStatusImage.setBackgroundResource(R.drawable.iv_validation_success);
    		}
    		authStatusImage.setVisibility(View.VISIBLE);
    		String headPic = AppState.currentUser.getUserHeadPic();
    		if(!StringUtil.isEmpty(headPic)) {
    			// The shared ImageLoader fetches the avatar URL and sets it on headImage.
    			ImageLoader.getInstance().displayImage(headPic, headImage);
    		}
    		else {
    			headImage.setImageResource(R.drawable.iv_head);
    		}
    	}
    	else {
    		flagText.setVisibility(View.VISIBLE);
    		nameText.setVisibility(View.INVISIBLE);
    		authStatusImage.setVisibility(View.INVISIBLE);
    		// Resetting the avatar stops a previous user's picture from staying on screen after
    		// logout.
    		headImage.setImageResource(R.drawable.iv_head);
    	}
    }

    /**
     * Sets the default head for empty or failed URIs, memory and disk caching, EXIF orientation,
     * stretched scaling, RGB_565 bitmaps and rounded corners of radius 90.
     */
    private void initImageOptions() {
        displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.iv_head)
            .showImageOnFail(R.drawable.iv_head)
            .cacheInMemory(true)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(90))
            .build();
    }

    /**
     * Called for each pushed system message: shows the badge and adds one to its count, capping
     * the label at "99+". Example: "5" becomes "6", and "99" becomes 100, shown as "99+". Once
     * "99+" is shown, parsing throws, the error is printed and the label stays "99+".
     */
    @Override
    public void onSystemMessage() {
    	messageDotText.setVisibility(View.VISIBLE);
    	try {
			int count = Integer.parseInt(messageDotText.getText().toString());
			count += 1;
			if(count > 99) {
				messageDotText.setText("99+");
			}
			else {
				messageDotText.setText(count + "");
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
    }

    /**
     * The status value is ignored; the header is always redrawn from AppState.
     */
    @Override
    public void onUserStateChanged(int status) {
    	updateUserState();
    }

    /**
     * Runs after onCreateView, so every view updateUserState and the badge restore touch is
     * already bound. Registering adds this fragment to static listener lists, and onDestroy
     * removes it again.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initImageOptions();
        updateUserState();
        UserSession.listeners.add(this);
        PushMessageReceiver.messageListeners.add(this);
        // Only a boolean is stored, so a restored badge starts at 1 however many messages arrived.
        if(PreferenceUtil.getBoolean(context, "iv_dot_message", false)) {
        	messageDotText.setVisibility(View.VISIBLE);
        	messageDotText.setText("1");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Dispatches on the clicked view's id. Login redirects use request code 500 and settings uses
     * 777; share, settings and about skip the login check.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_user:
            case R.id.iv_head:
                if (AppState.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 500);
                }
                break;
            case R.id.layout_collection:
            case R.id.tv_collection:
                if (AppState.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), FavoriteListActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 500);
                }
                break;
            case R.id.layout_order:
            // The deal list needs verification status exactly 1; otherwise a dialog offers to go
            // to UserInfoActivity through OrderAuthCallback.
            case R.id.tv_order: {
            	if(AppState.isLoggedIn()) {
            		if(AppState.getVerificationStatus() == 1) {
            			startActivity(new Intent(context, DealListActivity.class));
            		}
            		else {
            			DialogUtil.showCustomDialog(context, "认证", "认证成功后才可以查看交易记录哦", "去认证", "以后再说", new OrderAuthCallback(this));
            		}
            	}
            	else {
            		startActivityForResult(new Intent(getActivity(), LoginActivity.class), 500);
            	}

            	break;
            }
            // Same rule as orders: status 1 opens the account, otherwise AccountAuthCallback
            // handles the verification dialog.
            case R.id.layout_account: {
            	if(AppState.isLoggedIn()) {
	            	if(AppState.getVerificationStatus() == 1) {
	            		startActivity(new Intent(context , MyAccountActivity.class));
	            	}
	            	else {
	            		DialogUtil.showCustomDialog(context, "认证", "认证成功后才可以查看账户哦", "去认证", "以后再说", new AccountAuthCallback(this));
	            	}
            	}
            	else {
            		startActivityForResult(new Intent(getActivity(), LoginActivity.class), 500);
            	}
            	break;
            }
            case R.id.layout_route:
            	if(AppState.isLoggedIn()) {
            		startActivity(new Intent(getActivity(), CargoTemplateActivity.class));
            	}
            	else {
            		startActivityForResult(new Intent(getActivity(), LoginActivity.class), 500);
            	}
            	break;
            case R.id.layout_truck:
            	if(AppState.isLoggedIn()) {
            		startActivity(new Intent(getActivity(), FamTruckListActivity.class));
            	}
            	else {
            		startActivityForResult(new Intent(getActivity(), LoginActivity.class), 500);
            	}
            	break;
            case R.id.layout_history:
            	if(AppState.isLoggedIn()) {
            		startActivity(new Intent(getActivity(), HistoryListActivity.class));
            	}
            	else {
            		startActivityForResult(new Intent(getActivity(), LoginActivity.class), 500);
            	}
            	break;
            case R.id.layout_message:
            	if(AppState.isLoggedIn()) {
            		// Opening messages clears the badge. It hides it, resets the count to "0" so
            		// onSystemMessage can parse and add to it again, and clears the stored flag.
            		messageDotText.setVisibility(View.GONE);
	    			messageDotText.setText("0");
	    			PreferenceUtil.putBoolean(context, "iv_dot_message", false);

            		startActivity(new Intent(getActivity(), SystemSmsActivity.class));
            	}
            	else {
            		startActivityForResult(new Intent(getActivity(), LoginActivity.class), 500);
            	}
            	break;
            case R.id.layout_share:
            	// The share board pops up at the bottom of the activity's decor view; it needs no
            	// login.
            	com.umeng.soexample.widget.ShareBoard sharePopup = new com.umeng.soexample.widget.ShareBoard(getActivity());
        		sharePopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            	break;
            case R.id.layout_invite:
            	if(AppState.isLoggedIn()) {
            		startActivity(new Intent(context, InvitationActivity.class));
            	}
            	else {
            		startActivityForResult(new Intent(getActivity(), LoginActivity.class), 500);
            	}
            	break;
            case R.id.layout_setting:
            	startActivityForResult(new Intent(getActivity(), SettingActivity.class), 777);
            	break;
            case R.id.layout_about:
            	startActivity(new Intent(getActivity(), AboutActivity.class));
            	break;
            case R.id.btn_login:
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 500);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the layout and binds every view, making this fragment the click listener for each
     * tappable item, so all taps route through onClick.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_user_info, null);

        userLayout = (RelativeLayout) fragmentView.findViewById(R.id.layout_user);
        userLayout.setOnClickListener(this);
        headImage = (CircleImageView) fragmentView.findViewById(R.id.iv_head);
        headImage.setOnClickListener(this);
        authStatusImage = (ImageView) fragmentView.findViewById(R.id.iv_auth_status);
        flagText = (TextView) fragmentView.findViewById(R.id.tv_flag);
        nameText = (TextView) fragmentView.findViewById(R.id.tv_name);

        collectionLayout = (LinearLayout) fragmentView.findViewById(R.id.layout_collection);
        orderLayout = (LinearLayout) fragmentView.findViewById(R.id.layout_order);
        collectionText = (TextView) fragmentView.findViewById(R.id.tv_collection);
        orderText = (TextView) fragmentView.findViewById(R.id.tv_order);
        collectionLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        collectionText.setOnClickListener(this);
        orderText.setOnClickListener(this);

        routeLayout = (LinearLayout) fragmentView.findViewById(R.id.layout_route);
        truckLayout = (LinearLayout) fragmentView.findViewById(R.id.layout_truck);
        historyLayout = (LinearLayout) fragmentView.findViewById(R.id.layout_history);
        routeLayout.setOnClickListener(this);
        truckLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);

        // The account entry is only clicked, never updated, so no field keeps it.
        fragmentView.findViewById(R.id.layout_account).setOnClickListener(this);

        messageLayout = (LinearLayout) fragmentView.findViewById(R.id.layout_message);
        shareLayout = (LinearLayout) fragmentView.findViewById(R.id.layout_share);
        inviteLayout = (LinearLayout) fragmentView.findViewById(R.id.layout_invite);
        settingLayout = (LinearLayout) fragmentView.findViewById(R.id.layout_setting);
        aboutLayout = (LinearLayout) fragmentView.findViewById(R.id.layout_about);
        messageLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);

        // Bound here so onActivityCreated can restore its state and onSystemMessage can update it.
        messageDotText = (TextView) fragmentView.findViewById(R.id.tv_dot_message);

        initImageOptions();
        return fragmentView;
    }

    /**
     * Unregisters from UserSession and the push messages so that neither reaches this destroyed
     * fragment, then releases the image views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UserSession.listeners.remove(this);
        PushMessageReceiver.messageListeners.remove(this);
        recycleView(headImage);
        recycleView(authStatusImage);
    }

    /**
     * Passing null removes every pending message and callback, so a late user-info reply cannot
     * call updateUserState after the views are gone.
     */
    @Override
    public void onDestroyView() {
    	messageHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Asks for fresh user info on each resume while logged in; UserCenterHandler applies the
     * reply.
     */
    @Override
    public void onResume() {
        if (AppState.isLoggedIn()) {
            new UserPresenter(context, messageHandler).requestUserInfo();
        }
        super.onResume();
    }
}
