/*
 * Immutable holder for the single text a section-list row displays.
 */
package com.pririlin.TheHighwayCode;

/**
 * One text row of RemedySearchBase.
 */
public class RemedyRowItem {

	private final String title;

	public RemedyRowItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
