// Stand-in for the Umeng share SDK (com.umeng.socialize): the message a shake share starts with.
package com.umeng.socialize.sensor.beans;

public class ShakeMessage {
    private final ShakeMsgType msgType;
    private final String text;

    public ShakeMessage(ShakeMsgType msgType, String text) {
        this.msgType = msgType;
        this.text = text;
    }

    public ShakeMsgType getMsgType() {
        return msgType;
    }

    public String getText() {
        return text;
    }
}
