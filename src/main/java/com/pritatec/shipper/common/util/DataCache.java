/*
 * Wraps an iFlytek speech synthesizer and a one-sound SoundPool. The constructor registers the
 * speech utility, creates the synthesizer with TtsInitListener, applies cloud-engine parameters
 * and loads the cargo sound. TtsCallback, held in synthListener, starts the SpeakTimer when
 * synthesis completes. After timeoutMs the timer sets timerFinished, and stop() clears that flag
 * when it interrupts speech.
 */
package com.pritatec.shipper.common.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.cloud.util.ResourceUtil;
import com.iflytek.cloud.util.ResourceUtil.RESOURCE_TYPE;
import com.pritatec.shipper.R;

/**
 * 语音播报工具类.
 */
public class DataCache {

    private Context context;
    private SoundPool soundPool;
    /**
     * Read when countDownTimer is built, so being static a change only affects DataCache instances
     * created afterwards.
     */
    static public long timeoutMs = 10000; // 10秒
    // 合成对象.
    private SpeechSynthesizer synthesizer;
    // 默认发音人.
    private String cloudVoiceName = "xiaoyan";
    private String localVoiceName = "xiaoyan";
    /**
     * Set to true by SpeakTimer.onFinish and back to false by stop().
     */
    boolean timerFinished = false;
    CountDownTimer countDownTimer = new SpeakTimer(this, timeoutMs, 1000);

    /**
     * All field initializers, including initListener and synthListener declared below, run before
     * this body, so the listener handed to createSynthesizer is already non-null.
     */
    public DataCache(Context context) {
        this.context = context;
        StringBuffer param = new StringBuffer();
        param.append("appid=" + "YOUR_APP_ID");
        param.append(",");
        param.append(SpeechConstant.ENGINE_MODE + "=" + SpeechConstant.MODE_MSC);
        try {
            // A failure here is only logged; construction goes on and the synthesizer is still
            // created.
            SpeechUtility.createUtility(context, param.toString());
        } catch (Exception e) {
            Log.e("TtsTools", "找不到文件路径");
        }
        // 创建SpeechSynthesizer对象
        synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
        // Parameters are applied only when a synthesizer was returned; false selects the cloud
        // engine and cloudVoiceName.
        if (synthesizer != null) {
            applyParams(false);
        }

        if (soundPool == null) {
            // One simultaneous stream on the music stream; the cargo clip loads with priority 1.
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundPool.load(context, R.raw.cargo, 1); // 加载提示音
        }
    }

    /**
     * 参数设置.
     */
    public void applyParams(boolean isLocal) {

        // 合成参数设置
        synthesizer.setParameter(SpeechConstant.PARAMS, null);
        if (!isLocal) { // 设置云端引擎
            synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, cloudVoiceName);
        } else { // 设置本地引擎
            synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
            synthesizer.setParameter(ResourceUtil.TTS_RES_PATH, buildResourcePath());
            synthesizer.setParameter(SpeechConstant.VOICE_NAME, localVoiceName);
        }
        synthesizer.setParameter(SpeechConstant.APPID, "YOUR_TTS_APP_ID");
        // 设置合成语速
        synthesizer.setParameter(SpeechConstant.SPEED, "60");
        // 设置合成音调
        synthesizer.setParameter(SpeechConstant.PITCH, "50");
        // 设置合成音量
        synthesizer.setParameter(SpeechConstant.VOLUME, "100");

        synthesizer.setParameter(SpeechConstant.STREAM_TYPE, "3");
    }

    /**
     * 初始化监听。
     */
    private InitListener initListener = new TtsInitListener(this);

    /**
     * 合成回调监听。
     */
    public SynthesizerListener synthListener = new TtsCallback(this);

    /**
     * Joins two asset paths with a semicolon, e.g. those for tts/common.jet and tts/xiaoyan.jet,
     * for the local engine's resource parameter.
     */
    private String buildResourcePath() {
        StringBuffer tempBuffer = new StringBuffer();
        tempBuffer.append(ResourceUtil.generateResourcePath(context, RESOURCE_TYPE.assets, "tts/common.jet"));
        tempBuffer.append(";");
        tempBuffer.append(ResourceUtil.generateResourcePath(context, RESOURCE_TYPE.assets, "tts/"
                + localVoiceName + ".jet"));
        return tempBuffer.toString();
    }

    /**
     * 停止播放.
     */
    public void stop() {
        if (synthesizer != null && synthesizer.isSpeaking()) {
            synthesizer.stopSpeaking();
            timerFinished = false;
        }
    }

}
