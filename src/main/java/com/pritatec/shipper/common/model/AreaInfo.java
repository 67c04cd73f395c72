/*
 * Area record stored in the AreaInfo table through ORMLite and passed around as Serializable.
 * AreaDao looks rows up by code and lists them by parentCode, ordered by sort.
 */
package com.pritatec.shipper.common.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 区域
 */
@DatabaseTable(tableName = "AreaInfo")
public class AreaInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned by the database, so objects built with these constructors hold 0 until ORMLite
	 * creates their row.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String name;
	/**
	 * The column default is the empty string. AreaDao treats a row whose code is the text "null"
	 * as a special entry.
	 */
	@DatabaseField(defaultValue = "")
	private String code;
	@DatabaseField
	private int sort;
	@DatabaseField
	private String parentCode; // 父地址代码
	@DatabaseField
	private String areaCode;

	private boolean selected;

	public AreaInfo() {
		super();
	}

	public AreaInfo(String name, String code) {
		super();
		this.name = name;
		this.code = code;
	}

	public AreaInfo(String name, String code, String parentCode, String areaCode) {
		super();
		this.name = name;
		this.code = code;
		this.parentCode = parentCode;
		this.areaCode = areaCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public String getCode() {
		return code;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getParentCode() {
		return parentCode;
	}

	public int getSort() {
		return sort;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public static final String SPELL_FULL = "fullSpell";
	public static final String SPELL_SHORT = "shortSpell";
	public String fullSpell;
	public String shortSpell;
}
