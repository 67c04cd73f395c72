/*
 * Holds one trucker route, mapped by ORMLite to the TruckerRouteInfo table and filled from server
 * JSON by RouteListParser. Every persisted field is public and also has a getter and setter, so
 * code may use either. The class is Serializable, so instances can pass through Java
 * serialization.
 */
package com.pritatec.shipper.route.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "TruckerRouteInfo")
public class TruckerRouteInfo implements Serializable {

    /**
     * The id is the primary key. It is null on objects made with the long constructor until setId
     * is called, and RouteDeleteAction sends no delete for a null id.
     */
    @DatabaseField(id = true)
    public Integer id;
    @DatabaseField
    public Integer userId;
    @DatabaseField
    public Integer cargoSrcCode;
    /**
     * The place names, not the codes, are what RouteAdapter shows for a route's two ends.
     */
    @DatabaseField
    public String cargoSrcPlace;
    @DatabaseField
    public Integer cargoDstCode;
    @DatabaseField
    public String cargoDstPlace;
    @DatabaseField
    public String cargoCategory;
    /**
     * Each coded attribute is kept beside its text form, as with cargoTruckTypeCode and
     * cargoTruckType. The setters change one without the other.
     */
    @DatabaseField
    public Integer cargoTruckTypeCode;
    @DatabaseField
    public String cargoTruckType;
    /**
     * Length and amount are nullable Float values, so missing values stay null rather than zero.
     */
    @DatabaseField
    public Float cargoTruckLength;
    @DatabaseField
    public Float cargoAmount;
    @DatabaseField
    public Short userStatus;
    @DatabaseField
    public Integer recommendCount;
    /**
     * Times are stored as the strings received, with no parsing.
     */
    @DatabaseField
    public String updateTime;
    @DatabaseField
    public String lastRecommendTime;

    /**
     * Selection state for the UI only. It has no DatabaseField, so ORMLite neither stores nor
     * loads it, but it is included in Java serialization.
     */
    private boolean selected;

    /**
     * Fixed at 1 so serialized data stays readable while the fields remain compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ORMLite needs this no-argument constructor to build objects from rows.
     */
    public TruckerRouteInfo() {
    }

    /**
     * Sets every stored field except id; selected stays false.
     */
    public TruckerRouteInfo(Integer userId, Integer cargoSrcCode,
                            String cargoSrcPlace, Integer cargoDstCode, String cargoDstPlace,
                            String cargoCategory, Integer cargoTruckTypeCode, String cargoTruckType,
                            Float cargoTruckLength, Float cargoAmount, Short userStatus,
                            Integer recommendCount, String updateTime, String lastRecommendTime) {
        this.userId = userId;
        this.cargoSrcCode = cargoSrcCode;
        this.cargoSrcPlace = cargoSrcPlace;
        this.cargoDstCode = cargoDstCode;
        this.cargoDstPlace = cargoDstPlace;
        this.cargoCategory = cargoCategory;
        this.cargoTruckTypeCode = cargoTruckTypeCode;
        this.cargoTruckType = cargoTruckType;
        this.cargoTruckLength = cargoTruckLength;
        this.cargoAmount = cargoAmount;
        this.userStatus = userStatus;
        this.recommendCount = recommendCount;
        this.updateTime = updateTime;
        this.lastRecommendTime = lastRecommendTime;
    }

    public Float getCargoAmount() {
        return cargoAmount;
    }

    public String getCargoCategory() {
        return cargoCategory;
    }

    public Integer getCargoDstCode() {
        return cargoDstCode;
    }

    public String getCargoDstPlace() {
        return cargoDstPlace;
    }

    public Integer getCargoSrcCode() {
        return cargoSrcCode;
    }

    public String getCargoSrcPlace() {
        return cargoSrcPlace;
    }

    public Float getCargoTruckLength() {
        return cargoTruckLength;
    }

    public String getCargoTruckType() {
        return cargoTruckType;
    }

    public Integer getCargoTruckTypeCode() {
        return cargoTruckTypeCode;
    }

    /**
     * Returned boxed, so callers must check for null before unboxing, as RouteDeleteAction does.
     */
    public Integer getId() {
        return id;
    }

    public String getLastRecommendTime() {
        return lastRecommendTime;
    }

    public Integer getRecommendCount() {
        return recommendCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUserId() {
        return userId;
    }

    public Short getUserStatus() {
        return userStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCargoAmount(Float cargoAmount) {
        this.cargoAmount = cargoAmount;
    }

    public void setCargoCategory(String cargoCategory) {
        this.cargoCategory = cargoCategory;
    }

    public void setCargoDstCode(Integer cargoDstCode) {
        this.cargoDstCode = cargoDstCode;
    }

    public void setCargoDstPlace(String cargoDstPlace) {
        this.cargoDstPlace = cargoDstPlace;
    }

    public void setCargoSrcCode(Integer cargoSrcCode) {
        this.cargoSrcCode = cargoSrcCode;
    }

    public void setCargoSrcPlace(String cargoSrcPlace) {
        this.cargoSrcPlace = cargoSrcPlace;
    }

    public void setCargoTruckLength(Float cargoTruckLength) {
        this.cargoTruckLength = cargoTruckLength;
    }

    public void setCargoTruckType(String cargoTruckType) {
        this.cargoTruckType = cargoTruckType;
    }

    public void setCargoTruckTypeCode(Integer cargoTruckTypeCode) {
        this.cargoTruckTypeCode = cargoTruckTypeCode;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastRecommendTime(String lastRecommendTime) {
        this.lastRecommendTime = lastRecommendTime;
    }

    public void setRecommendCount(Integer recommendCount) {
        this.recommendCount = recommendCount;
    }

    /**
     * Changes only the in-memory flag; nothing is written to the database.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserStatus(Short userStatus) {
        this.userStatus = userStatus;
    }
}
