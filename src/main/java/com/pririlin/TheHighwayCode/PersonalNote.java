/*
 * Immutable holder for one note row as searchPersonalNote reads it: the number, title and text,
 * all set once in the constructor.
 */
package com.pririlin.TheHighwayCode;

/**
 * A row of the personal-note table.
 */
public class PersonalNote {

	private final long NoteNo;
	private final String NoteTitle;
	private final String Note;

	public PersonalNote(long noteNo, String noteTitle, String note) {
		NoteNo = noteNo;
		NoteTitle = noteTitle;
		Note = note;
	}

	public long getNoteNo() {
		return NoteNo;
	}

	public String getNoteTitle() {
		return NoteTitle;
	}

	public String getNote() {
		return Note;
	}
}
