/*
 * Holds one section. It is filled either by Gson from the bundled JSON, which relies on the
 * no-argument constructor and the exposed fields, or by searchCompaniesAct2013 through the full
 * constructor.
 */
package com.pririlin.TheHighwayCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A row of the main table: one section of the code. Gson maps the bundled JSON keys onto these
 * fields.
 */
public class incometaxact1961 {

	/**
	 * This is the main table's primary key, and both the map nodes and the "SessionID" extra refer
	 * to sections by this number.
	 */
	@Expose
	@SerializedName("SrNo")
	private long SrNo;

	@Expose
	@SerializedName("ActId")
	private String ActId;

	@Expose
	@SerializedName("SectionName")
	private String SectionName;

	@Expose
	@SerializedName("SectionText")
	private String SectionText;

	public incometaxact1961() {
	}

	public incometaxact1961(long srNo, String actId, String sectionName, String sectionText) {
		SrNo = srNo;
		ActId = actId;
		SectionName = sectionName;
		SectionText = sectionText;
	}

	public long getsrNo() {
		return SrNo;
	}

	public String getActId() {
		return ActId;
	}

	public String getSectionName() {
		return SectionName;
	}

	public String getSectionText() {
		return SectionText;
	}
}
