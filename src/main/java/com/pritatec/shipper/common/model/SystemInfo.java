/*
 * Serializable bean for one system message: count, send time, message type, content, message ID,
 * title, URL and user ID, each in a private field behind a plain getter and setter that stores and
 * returns the value as given, with no checks or conversion.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

/**
 * 系统信息实体类.
 */
public class SystemInfo implements Serializable {

    /**
     * Fixed at 1 so default Java serialization treats stored or transmitted instances as
     * compatible with this class while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private int count;// 数目
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String insertTime;// 发送时间
    /**
     * A plain int; this class does not limit which values it may hold.
     */
    private int msgType;// 消息类型
    private String systemContent;// 消息内容
    private int systemId;// 消息ID
    private String systemTitle;// 消息标题
    private String url;// 消息URL
    private int userId;// 用户ID

    public int getCount() {
        return count;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getSystemContent() {
        return systemContent;
    }

    public int getSystemId() {
        return systemId;
    }

    public String getSystemTitle() {
        return systemTitle;
    }

    public String getUrl() {
        return url;
    }

    public int getUserId() {
        return userId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setSystemContent(String systemContent) {
        this.systemContent = systemContent;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
