/*
 * Shows a shake-to-share dialog with a screenshot preview, an editable text box and up to five
 * platform buttons, one of which is selected. The caller builds it, then calls setShareController,
 * which loads the configured platforms and their icons, before setPlatforms, which filters the
 * list and lays out the buttons. It also calls setScreenshot before showing the dialog. Attaching
 * to the window animates the preview and fills the text. Platform clicks move the selection, and
 * the share button builds a UMShareMsg and hands it to the controller. The selected platform is
 * saved to shared preferences on detach and restored the next time buttons are laid out.
 */
package com.umeng.socialize.sensor.shake;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pritatec.shipper.R;
import com.umeng.socialize.bean.PlatformConfig;
import com.umeng.socialize.bean.PlatformEntry;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareType;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.common.ResContainer;
import com.umeng.socialize.common.ResContainer.ResType;
import com.umeng.socialize.controller.ShareController;
import com.umeng.socialize.media.SimpleShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sensor.ShakeListener;
import com.umeng.socialize.sensor.UMSensor;
import com.umeng.socialize.sensor.beans.ShakeMessage;
import com.umeng.socialize.sensor.beans.ShakeMsgType;
import com.umeng.socialize.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ShakeShareDialog extends Dialog implements View.OnClickListener {
  private Context context;
  private Bitmap screenshot;
  /**
   * Static, so every dialog instance shares whichever controller was passed to setShareController
   * last.
   */
  protected static ShareController shareController = null;
  private Animation imageAnimation;
  private Animation containerAnimation;
  private View shakeContainer;
  private ImageView shakeImage;
  private UMImage image;
  private EditText contentEdit;
  private ShakeMessage shakeMessage;
  /**
   * Static and package-visible so ShakeListenerImpl can forward events to the listener set last;
   * it may be null.
   */
  static ShakeListener listener = null;
  private PlatformConfig platformConfig;
  /**
   * Platform entries the controller has configured; filled by setShareController and read by
   * removeUnconfiguredPlatforms, so it must be set before setPlatforms.
   */
  private List<PlatformEntry> platformConfigs;
  /**
   * Platforms in button order: the platform at index i belongs to the button at index i of
   * platformButtons.
   */
  private List<SHARE_MEDIA> platforms;

  /**
   * Passed to shareTo and called for cancel and share clicks; it forwards each event to listener.
   */
  private static ShakeListener sensorListener = new ShakeListenerImpl();

  private Button shareButton;
  private ImageButton firstPlatformButton;
  private ImageButton secondPlatformButton;
  private ImageButton thirdPlatformButton;
  private ImageButton fourthPlatformButton;
  private ImageButton fifthPlatformButton;
  private ImageButton selectedButton;
  private ImageButton previousButton;
  private ImageButton cancelButton;
  private List<ImageButton> platformButtons;
  private TextView tipText;

  /**
   * On and off icon pair per platform; a platform without an entry gets no button in
   * updatePlatformButtons.
   */
  private Map<SHARE_MEDIA, IconPair> platformIcons;
  private SHARE_MEDIA selectedPlatform;
  /**
   * At the start of each click previousPlatform is set equal to selectedPlatform, so
   * updateButtonIcons can tell whether the click changed the selection.
   */
  private SHARE_MEDIA previousPlatform;
  private String logTag;
  /**
   * Copied from shakeMessage in restoreShareText, so it stays null until the dialog has been
   * attached once.
   */
  private ShakeMsgType msgType;


  /**
   * Returns a clone when the content is a SimpleShareContent, so callers edit the clone rather
   * than the config's own object. It returns null for null, for any other type, or when clone()
   * throws.
   */
  private SimpleShareContent cloneContent(UMediaObject content) {
    SimpleShareContent shareContent = null;
    if (content instanceof SimpleShareContent) {
      shareContent = (SimpleShareContent) content;

      try {
        return (SimpleShareContent) shareContent.clone();
      } catch (CloneNotSupportedException e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  /**
   * Shows the on icon for the matching platform and off icons for the rest, and makes it both
   * previous and selected so no icon swap is pending. Each listed platform needs an entry in
   * platformIcons and a button at the same index.
   */
  private void selectPlatform(SHARE_MEDIA platform) {
    for (int i = 0; i < platforms.size(); i++) {
      SHARE_MEDIA platForm = platforms.get(i);
      ImageButton button = platformButtons.get(i);
      if (platForm.equals(platform)) {
        button.setImageResource(platformIcons.get(platForm).getOnIcon());
        selectedButton = button;
      } else {
        button.setImageResource(platformIcons.get(platForm).getOffIcon());
      }

    }

    this.previousPlatform = platform;
    this.selectedPlatform = previousPlatform;
  }

  private boolean isNetworkAvailable(Context context) {
    return NetworkUtils.isNetworkAvailable(context);
  }

  /**
   * Compares the platform's toString() with each entry's name. An empty platformConfigs gives
   * false, and a null one, meaning setShareController has not run, throws.
   */
  private boolean isPlatformConfigured(SHARE_MEDIA platform) {
    String searchedPlatform = platform.toString();

    for (PlatformEntry pf : platformConfigs) {
      if (pf.name.equals(searchedPlatform)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Maps each configured entry's name to its icon pair, then installs drawable icons for SMS,
   * EMAIL, SINA, DOUBAN, TENCENT and RENREN. Because put overwrites, these replace any configured
   * pair for those six.
   */
  private void loadPlatformIcons() {
    for (PlatformEntry platformEntry : platformConfigs) {
      SHARE_MEDIA platform = SHARE_MEDIA.convertToEmun(platformEntry.name);
      List<Integer> iconList = new ArrayList<Integer>();
      iconList.add(platformEntry.onIcon);
      iconList.add(platformEntry.offIcon);

      IconPair icons = new IconPair(platformEntry.onIcon, platformEntry.offIcon);
      Log.d(logTag, "### SDK 已配置  " + platformEntry.name + " 平台.");
      platformIcons.put(platform, icons);

    }

    int smsOnResId = ResContainer.getResourceId(context, ResType.DRAWABLE,
        "umeng_socialize_sms_on");
    int smsOffResId = ResContainer.getResourceId(context, ResType.DRAWABLE,
        "umeng_socialize_sms_off");
    IconPair smsIcons = new IconPair(smsOnResId, smsOffResId);
    platformIcons.put(SHARE_MEDIA.SMS, smsIcons);

    int emailOnResId = ResContainer.getResourceId(context, ResType.DRAWABLE,
        "umeng_socialize_gmail_on");
    int emailOffResId = ResContainer.getResourceId(context, ResType.DRAWABLE,
        "umeng_socialize_gmail_off");
    IconPair emailIcons = new IconPair(emailOnResId, emailOffResId);
    platformIcons.put(SHARE_MEDIA.EMAIL, emailIcons);

    int sinaOnResId = ResContainer.getResourceId(context, ResType.DRAWABLE,
        "umeng_socialize_sina_on");
    int sinaOffResId = ResContainer.getResourceId(context, ResType.DRAWABLE,
        "umeng_socialize_sina_off");
    IconPair sinaIcons = new IconPair(sinaOnResId, sinaOffResId);
    platformIcons.put(SHARE_MEDIA.SINA, sinaIcons);

    int doubanOnResId = ResContainer.getResourceId(context, ResType.DRAWABLE,
        "umeng_socialize_douban_on");
    int doubanOffResId = ResContainer.getResourceId(context, ResType.DRAWABLE,
        "umeng_socialize_douban_off");
    IconPair doubanIcons = new IconPair(doubanOnResId, doubanOffResId);
    platformIcons.put(SHARE_MEDIA.DOUBAN, doubanIcons);

    int txOnResId = ResContainer.getResourceId(context, ResType.DRAWABLE,
        "umeng_socialize_tx_on");
    int txOffResId = ResContainer.getResourceId(context, ResType.DRAWABLE,
        "umeng_socialize_tx_off");
    IconPair txIcons = new IconPair(txOnResId, txOffResId);
    platformIcons.put(SHARE_MEDIA.TENCENT, txIcons);

    int renrenOnResId = ResContainer.getResourceId(context, ResType.DRAWABLE,
        "umeng_socialize_renren_on");
    int renrenOffResId = ResContainer.getResourceId(context, ResType.DRAWABLE,
        "umeng_socialize_renren_off");
    IconPair renrenIcons = new IconPair(renrenOnResId, renrenOffResId);
    platformIcons.put(SHARE_MEDIA.RENREN, renrenIcons);

  }

  /**
   * For any type except SCRSHOT the text comes from a clone of the config's media for the selected
   * platform and stays empty when there is none; for SCRSHOT it is the shake message's own text.
   */
  private void restoreShareText() {
    String shareText = "";
    msgType = shakeMessage.getMsgType();

    if (msgType != ShakeMsgType.SCRSHOT) {
      UMediaObject object = shareController.getConfig().getMedia(selectedPlatform);
      SimpleShareContent content = cloneContent(object);

      if (content != null) {
        shareText = content.getShareContent();
        Log.d(logTag, "#### 恢复的平台的分享内容为 : " + shareText);
      }
    } else {
      shareText = shakeMessage.getText();
    }

    contentEdit.setText(shareText);
  }

  /**
   * setScreenshot must run first for the preview to show an image; the preview fades in while the
   * content slides in from the left.
   */
  private void showShakeViews() {
    shakeImage.setImageBitmap(screenshot);
    shakeImage.setVisibility(View.VISIBLE);
    shakeImage.startAnimation(imageAnimation);
    shakeContainer.setVisibility(View.VISIBLE);
    shakeContainer.startAnimation(containerAnimation);
  }

  /**
   * Order matters: duplicates and nulls go first, then platforms the SDK has not configured. The
   * defaults set their own buttons, so the general button pass is skipped after them.
   */
  private void setupPlatforms() {
    removeDuplicatePlatforms();
    removeUnconfiguredPlatforms();

    // nothing usable left: fall back to the default platform set
    if (platforms == null || platforms.size() == 0) {
      initDefaultPlatforms();
      return;

    }

    updatePlatformButtons();
  }

  /**
   * Keeps the first occurrence of each platform in its original order and drops null and GENERIC;
   * e.g. [SINA, null, SMS, SINA, GENERIC] becomes [SINA, SMS]. The list is rewritten in place, so
   * it must support clear and addAll, and the caller's list changes too.
   */
  private void removeDuplicatePlatforms() {
    if (platforms == null || platforms.size() == 0) {
      return;
    }

    Set<SHARE_MEDIA> set = new HashSet<SHARE_MEDIA>();
    List<SHARE_MEDIA> platForms = new ArrayList<SHARE_MEDIA>();

    for (SHARE_MEDIA f : platforms) {
      if (f != null && f != SHARE_MEDIA.GENERIC) {
        if (set.add(f)) {
          platForms.add(f);
        }
      }

    }
    platforms.clear();
    platforms.addAll(platForms);
  }

  /**
   * Reads icons for all five defaults, which loadPlatformIcons always installs, so
   * setShareController must have run. A saved platform among the five is reselected; otherwise
   * SINA is on and the rest are off.
   */
  private void initDefaultPlatforms() {
    platforms = new ArrayList<SHARE_MEDIA>();

    platforms.add(SHARE_MEDIA.SINA);
    platforms.add(SHARE_MEDIA.SMS);
    platforms.add(SHARE_MEDIA.TENCENT);
    platforms.add(SHARE_MEDIA.RENREN);
    platforms.add(SHARE_MEDIA.DOUBAN);

    firstPlatformButton.setVisibility(View.VISIBLE);
    secondPlatformButton.setVisibility(View.VISIBLE);
    thirdPlatformButton.setVisibility(View.VISIBLE);
    fourthPlatformButton.setVisibility(View.VISIBLE);
    fifthPlatformButton.setVisibility(View.VISIBLE);

    SHARE_MEDIA prevPlatform = restorePlatform();
    if (prevPlatform != null && prevPlatform != SHARE_MEDIA.GENERIC
        && platforms.contains(prevPlatform)) {
      selectPlatform(prevPlatform);
    } else {
      firstPlatformButton.setImageResource(platformIcons
          .get(SHARE_MEDIA.SINA).getOnIcon());
      secondPlatformButton.setImageResource(platformIcons.get(SHARE_MEDIA.SMS)
          .getOffIcon());
      thirdPlatformButton.setImageResource(platformIcons
          .get(SHARE_MEDIA.TENCENT).getOffIcon());
      fourthPlatformButton.setImageResource(platformIcons
          .get(SHARE_MEDIA.RENREN).getOffIcon());
      fifthPlatformButton.setImageResource(platformIcons
          .get(SHARE_MEDIA.DOUBAN).getOffIcon());

      this.selectedButton = firstPlatformButton;
      this.previousPlatform = SHARE_MEDIA.SINA;
      this.selectedPlatform = previousPlatform;
    }

  }

  /**
   * Lays out at most five buttons. When the saved platform is in the list, the loop starts at 0
   * and turns only that one on; e.g. saved SMS with [SINA, SMS] gives SINA off and SMS on. Without
   * one, button 0 is turned on for the first platform and the loop starts at 1. Platforms lacking
   * icons are skipped, and unused buttons keep their layout visibility.
   */
  private void updatePlatformButtons() {
    int buttonCount = platforms.size();

    // only five platform buttons exist
    if (buttonCount >= 5) {
      buttonCount = 5;
      Log.d("UMScrShotLanDialog", "### 摇一摇分享,最多可添加5个平台.");
    }

    boolean hasPrevSelected = false;
    SHARE_MEDIA prevPlatform = restorePlatform();
    if (prevPlatform != null && prevPlatform != SHARE_MEDIA.GENERIC
        && platforms.contains(prevPlatform)) {
      hasPrevSelected = true;
    }

    // without a saved choice the first platform is selected
    int start = 0;
    if (!hasPrevSelected) {
      start = 1;
      ImageButton firstButton = platformButtons.get(0);
      SHARE_MEDIA platform = platforms.get(0);
      firstButton.setImageResource(platformIcons.get(platform).getOnIcon());

      this.selectedPlatform = platform;
      this.previousPlatform = selectedPlatform;
      this.selectedButton = platformButtons.get(0);
      firstButton.setVisibility(View.VISIBLE);
    }

    for (int i = start; i < buttonCount; i++) {
      SHARE_MEDIA platform = platforms.get(i);
      if (!platformIcons.containsKey(platform)) {
        continue;
      }
      ImageButton button = platformButtons.get(i);
      button.setVisibility(View.VISIBLE);
      if (platform == prevPlatform) {
        button.setImageResource(platformIcons.get(platform).getOnIcon());

        this.selectedPlatform = platform;
        this.previousPlatform = selectedPlatform;
        this.selectedButton = platformButtons.get(i);

        Log.d("", "#### 恢复选择的平台为: " + selectedPlatform);
      } else {
        button.setImageResource(platformIcons.get(platform).getOffIcon());
      }
    }
  }

  /**
   * Reads the last saved platform name and converts it with convertToEmun. With no context it
   * returns GENERIC, which both callers treat as no saved choice.
   */
  private SHARE_MEDIA restorePlatform() {
    if (context == null) {
      return SHARE_MEDIA.GENERIC;
    }

    SharedPreferences prefs = context.getSharedPreferences(
        "platform_file", Activity.MODE_PRIVATE);
    String prevPlatform = prefs.getString("prev_selected", "");
    Log.d("", "#### --- restorePlatform 上次平台为 : " + prevPlatform);
    return SHARE_MEDIA.convertToEmun(prevPlatform);
  }

  /**
   * Writes selectedPlatform's name and saves it synchronously with commit; runs on detach, so a
   * non-null selection is needed by then.
   */
  private void savePlatform() {
    if (context != null) {
      SharedPreferences prefs = context.getSharedPreferences(
          "platform_file", Activity.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("prev_selected", selectedPlatform.toString());
      editor.commit();
    }
  }

  /**
   * Only PLATFORM_SCRSHOT fills the box from the platform's media, and only when that media is a
   * SimpleShareContent. SCRSHOT uses the shake text, and every other case clears the box.
   */
  private void updateShareText() {
    UMediaObject object = shareController.getConfig().getMedia(selectedPlatform);
    if (object instanceof SimpleShareContent
        && msgType == ShakeMsgType.PLATFORM_SCRSHOT) {
      SimpleShareContent content = (SimpleShareContent) object;
      contentEdit.setText(content.getShareContent());
    } else if (msgType == ShakeMsgType.SCRSHOT) {
      contentEdit.setText(shakeMessage.getText());
    } else {
      contentEdit.setText("");
    }

  }

  /**
   * Removes through the iterator so the list can shrink while it is walked; the list must support
   * removal.
   */
  private void removeUnconfiguredPlatforms() {
    if (platforms == null || platforms.size() == 0) {
      return;
    }

    for (Iterator<SHARE_MEDIA> it = platforms.iterator(); it.hasNext();) {
      SHARE_MEDIA f = it.next();
      if (f == null || f == SHARE_MEDIA.GENERIC || !isPlatformConfigured(f)) {
        Log.d(logTag, "## " + f + " 平台没有在SDK中配置,自动移除!!");
        it.remove();
      }
    }
  }

  /**
   * Acts only when the click changed the selection. previousButton gets its off icon if the old
   * platform has icons and is not GENERIC, and selectedButton gets its on icon.
   */
  private void updateButtonIcons() {
    if (!previousPlatform.equals(selectedPlatform)) {
      if (platformIcons.containsKey(previousPlatform)
          && previousPlatform != SHARE_MEDIA.GENERIC) {
        previousButton.setImageResource(platformIcons.get(previousPlatform)
            .getOffIcon());
      }

      if (selectedPlatform != SHARE_MEDIA.GENERIC) {
        selectedButton.setImageResource(platformIcons.get(selectedPlatform)
            .getOnIcon());
      }

    }
  }

  /**
   * In portrait the tip is GONE and takes no space; otherwise it is INVISIBLE and keeps its place
   * in the layout. It locks on context, the same monitor onClick uses.
   */
  private void updateHintVisibility() {
    if (context == null) {
      Log.d(logTag, "mContext 为空, 不能设置窗口参数.");
      return;

    }

    synchronized (context) {
      int orientation = context.getResources().getConfiguration().orientation;
      if (orientation == Configuration.ORIENTATION_PORTRAIT) {
        tipText.setVisibility(View.GONE);
      } else {
        tipText.setVisibility(View.INVISIBLE);
      }

    }
  }

  /**
   * For types other than SCRSHOT the message carries a clone of the platform's media holding the
   * screenshot and the typed text, or only the screenshot when no such media exists. For SCRSHOT
   * the screenshot is always the media.
   */
  private UMShareMsg buildShareMsg() {
    UMShareMsg msg = new UMShareMsg();

    // The typed text is trimmed, so text made only of whitespace counts as empty for the title
    // check below.
    String shareText = contentEdit.getText().toString().trim();
    if (msgType != ShakeMsgType.SCRSHOT) {
      SimpleShareContent content = cloneContent(shareController.getConfig()
          .getMedia(selectedPlatform));

      if (content != null) {
        content.setShareImage(this.image);
        content.setShareContent(shareText);

        msg.setMediaObject(content);
      } else {
        msg.setMediaObject(this.image);
      }

      msg.text = shareText;
    } else {
      // WeChat gets the text on the image instead of in the message
      if (selectedPlatform == SHARE_MEDIA.WEIXIN
          || selectedPlatform == SHARE_MEDIA.WEIXIN_CIRCLE) {
        msg.text = "";
        if (this.image != null && !TextUtils.isEmpty(shareText)) {
          image.setTitle(shareText);
        }

      } else {
        msg.text = shareText;
      }
      msg.setMediaObject(this.image);
    }

    Log.d(logTag, "### 返回摇一摇分享内容");
    return msg;
  }

  /**
   * Opened by the shake sensor with the shake's message; the caller then sets the controller,
   * the platforms and the screenshot, and shows it.
   */
  protected ShakeShareDialog(Activity activity, ShakeMessage shakeMessage) {
    super(activity);
    this.context = activity;
    this.shakeMessage = shakeMessage;
    this.platformConfig = new PlatformConfig();
    this.platformIcons = new HashMap<SHARE_MEDIA, IconPair>();
    setContentView(R.layout.shake_umeng_socialize_share_dlg);
    shakeContainer = findViewById(R.id.contentLayout);
    shakeImage = (ImageView) findViewById(R.id.scrshot_previewImg);
    contentEdit = (EditText) findViewById(R.id.contentEdit);
    tipText = (TextView) findViewById(R.id.umeng_socialize_tipinfo);
    shareButton = (Button) findViewById(R.id.shareBt);
    cancelButton = (ImageButton) findViewById(R.id.cancelBtn);
    firstPlatformButton = (ImageButton) findViewById(R.id.platform_btn1);
    secondPlatformButton = (ImageButton) findViewById(R.id.platform_btn2);
    thirdPlatformButton = (ImageButton) findViewById(R.id.platform_btn3);
    fourthPlatformButton = (ImageButton) findViewById(R.id.platform_btn4);
    fifthPlatformButton = (ImageButton) findViewById(R.id.platform_btn5);
    platformButtons = Arrays.asList(firstPlatformButton, secondPlatformButton,
        thirdPlatformButton, fourthPlatformButton, fifthPlatformButton);
    for (View button : Arrays.asList(shareButton, cancelButton, firstPlatformButton,
        secondPlatformButton, thirdPlatformButton, fourthPlatformButton, fifthPlatformButton)) {
      button.setOnClickListener(this);
    }
    imageAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
    containerAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
  }

  /**
   * Checks run in order: context, then network, then controller and selection. A network failure
   * shows a toast and leaves the dialog open; only after all checks pass is it dismissed and
   * BUTTON_SHARE reported.
   */
  protected void doShare() {
    if (context == null) {
      return;
    }

    if (!isNetworkAvailable(context)) {
      CharSequence text = "抱歉,请检查您的网络";
      // 0 is the value of Toast.LENGTH_SHORT.
      int duration = 0;
      Toast toast = Toast.makeText(context, text, duration);
      toast.show();
      return;
    }

    if (shareController == null || selectedPlatform == null) {
      return;
    }

    this.dismiss();
    sensorListener.onButtonClick(UMSensor.WhitchButton.BUTTON_SHARE);
    // Set before buildShareMsg so the image already carries the title when it is placed in the
    // message.
    if (image != null && selectedPlatform == SHARE_MEDIA.QZONE) {
      image.setTitle("分享到" + selectedPlatform.toString());
    }

    UMShareMsg msg = buildShareMsg();
    // The message is stored on the controller's config, and shareTo gets sensorListener so
    // completion arrives in ShakeListenerImpl.onComplete and reaches listener.
    shareController.getConfig().setShareMsg(msg);
    shareController.setShareType(ShareType.SHAKE);
    shareController.shareTo(context, selectedPlatform, sensorListener);

  }

  /**
   * A null context leaves image unchanged. Call this before showing the dialog, since attaching
   * reads the screenshot.
   */
  public void setScreenshot(Bitmap bitmap) {
    this.screenshot = bitmap;
    if (context != null) {
      image = null;
      image = new UMImage(context, screenshot);
    }
  }

  /**
   * Must run before setPlatforms: it loads the entries and icons that filtering and button layout
   * read.
   */
  public void setShareController(ShareController sc) {
    shareController = sc;
    platformConfigs = platformConfig.getPlatforms(context, shareController);
    loadPlatformIcons();
  }

  public void setListener(ShakeListener l) {
    listener = l;
  }

  /**
   * Keeps a reference to the given list, which setupPlatforms may change in place.
   */
  public void setPlatforms(List<SHARE_MEDIA> newPlatforms) {
    this.platforms = newPlatforms;
    setupPlatforms();
  }

  /**
   * Runs on each attach: sets the hint visibility, starts the preview animations, then fills the
   * text for the current selection.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    updateHintVisibility();
    showShakeViews();
    restoreShareText();
  }

  /**
   * Setting previousPlatform first makes updateButtonIcons do nothing after cancel and share
   * clicks, which leave the selection alone. A click on button i selects the platform at index i
   * and keeps the old button for the icon swap.
   */
  @Override
  public void onClick(View v) {
    synchronized (context) {
      this.previousPlatform = selectedPlatform;
      if (this.cancelButton == v) {
        sensorListener.onButtonClick(UMSensor.WhitchButton.BUTTON_CANCEL);
        this.dismiss();
      } else if (this.shareButton == v) {
        doShare();
      } else if (v == firstPlatformButton) {
        previousButton = selectedButton;
        this.selectedPlatform = platforms.get(0);
        this.selectedButton = firstPlatformButton;
      } else if (v == secondPlatformButton) {
        previousButton = selectedButton;
        this.selectedPlatform = platforms.get(1);
        this.selectedButton = secondPlatformButton;
      } else if (v == thirdPlatformButton) {
        previousButton = selectedButton;
        this.selectedPlatform = platforms.get(2);
        this.selectedButton = thirdPlatformButton;
      } else if (v == fourthPlatformButton) {
        previousButton = selectedButton;
        this.selectedPlatform = platforms.get(3);
        this.selectedButton = fourthPlatformButton;
      } else if (v == fifthPlatformButton) {
        previousButton = selectedButton;
        this.selectedPlatform = platforms.get(4);
        this.selectedButton = fifthPlatformButton;
      }

      updateButtonIcons();

      // With SCRSHOT the typed text is kept when the platform changes.
      if (msgType != ShakeMsgType.SCRSHOT) {
        updateShareText();
      }
    }
  }

  /**
   * Saves the selection before detaching so restorePlatform can reselect it next time.
   */
  @Override
  public void onDetachedFromWindow() {
    savePlatform();
    super.onDetachedFromWindow();
  }

}
