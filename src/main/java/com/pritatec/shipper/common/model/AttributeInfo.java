/*
 * ORMLite-mapped choice row holding a type, a code and a display name, plus an in-memory selected
 * flag that picker screens toggle.
 */
package com.pritatec.shipper.common.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 属性: one choice of a picker (truck length, truck type, cargo type, plate province...). The rows
 * of one picker share a type.
 */
@DatabaseTable(tableName = "AttributeInfo")
public class AttributeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * ORMLite assigns id when the row is inserted.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String type;
	@DatabaseField
	private String code;
	@DatabaseField
	private String name;

	/**
	 * This is not a DatabaseField, so it is never stored, and an object read from the table starts
	 * with false.
	 */
	private boolean selected;

	/**
	 * ORMLite needs the no-argument constructor to build objects from query results.
	 */
	public AttributeInfo() {
		super();
	}

	/**
	 * Leaves id and type unset.
	 */
	public AttributeInfo(String code, String name) {
		super();
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
