/*
 * Immutable id, title and note for one list row. The tests show the adapter rendering the id as "5
 * ) ".
 */
package com.pririlin.TheHighwayCode;

/**
 * One row of Adapter_PersonalNotes.
 */
public class PersonalNoteRowItem {

	private final long id;
	private final String title;
	private final String note;

	public PersonalNoteRowItem(long id, String title, String note) {
		this.id = id;
		this.title = title;
		this.note = note;
	}

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getNote() {
		return note;
	}
}
