/*
 * Serializable bean for one app version record: ID, app name, app version ID, device version ID,
 * description, download URL, update time, forced-update flag and an update-display URL, each
 * exposed through a plain getter and setter that stores the value as given.
 */
package com.pritatec.shipper.common.model;

import java.io.Serializable;

/**
 * 版本更新实体类.
 */
public class VersionInfo implements Serializable {
    /**
     * Fixed at 1 so default Java serialization keeps accepting instances while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String appName;
    private String appVersionId;
    private String mobileDeviceVersionId;
    private String description;
    private String appDownloadUrl;
    /**
     * Stored as text; no date parsing happens here.
     */
    private String updateTime;
    /**
     * An int rather than a boolean, and this class does not restrict its values, so the meaning of
     * each number is left to the code that reads it.
     */
    private int isForceUpdate;// 是否强制更新
    private String updateShowUrl;

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersionId() {
        return appVersionId;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getMobileDeviceVersionId() {
        return mobileDeviceVersionId;
    }

    public String getUpdateShowUrl() {
        return updateShowUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersionId(String appVersionId) {
        this.appVersionId = appVersionId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setMobileDeviceVersionId(String mobileDeviceVersionId) {
        this.mobileDeviceVersionId = mobileDeviceVersionId;
    }

    public void setUpdateShowUrl(String updateShowUrl) {
        this.updateShowUrl = updateShowUrl;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
