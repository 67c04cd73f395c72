/*
 * Shows toasts through one shared Toast, so a new message replaces the current text instead of
 * stacking another toast. The first call creates it with the requested length; later calls update
 * the text and show it again. Any exception is printed and swallowed. Each alias method at the end
 * routes to showShort.
 */
package com.pritatec.shipper.common.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /**
     * The duration is fixed when this is first created, so showLong after an earlier showShort
     * still shows a short toast, and the reverse.
     */
    protected static Toast toast = null;
    private static long lastShowTime = 0;
    private static long currentTime = 0;
    private static String lastMessage;

    public static void showShort(Context ctx, String message) {
        try {
            if (toast == null) {
                toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT);
                toast.show();
                lastShowTime = System.currentTimeMillis();
            } else {
                currentTime = System.currentTimeMillis();
                // lastMessage is not set on the creating call, so the first repeat of that message
                // goes through the setText branch.
                if (message.equals(lastMessage)) {
                    // Shows again unless currentTime equals lastShowTime.
                    if (currentTime - lastShowTime > 0) {
                        toast.show();
                    }
                } else {
                    lastMessage = message;
                    toast.setText(message);
                    toast.show();
                }
            }
            lastShowTime = currentTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLong(Context ctx, String message) {

        try {
            if (toast == null) {
                toast = Toast.makeText(ctx, message, Toast.LENGTH_LONG);
                toast.show();
                lastShowTime = System.currentTimeMillis();
            } else {
                currentTime = System.currentTimeMillis();
                if (message.equals(lastMessage)) {
                    if (currentTime - lastShowTime > 0) {
                        toast.show();
                    }
                } else {
                    lastMessage = message;
                    toast.setText(message);
                    toast.show();
                }
            }
            lastShowTime = currentTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The names the screens call; each shows a short toast. */
    public static void show(Context ctx, String message) { showShort(ctx, message); }
    public static void showToast(Context ctx, String message) { showShort(ctx, message); }
    public static void showText(Context ctx, String message) { showShort(ctx, message); }
    public static void showWarning(Context ctx, String message) { showShort(ctx, message); }
    public static void showMessage(Context ctx, String message) { showShort(ctx, message); }
    public static void showNotice(Context ctx, String message) { showShort(ctx, message); }
    public static void showInfo(Context ctx, String message) { showShort(ctx, message); }
}
