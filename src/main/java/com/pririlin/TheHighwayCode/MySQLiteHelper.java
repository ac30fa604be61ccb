/*
 * Owns one SQLite file and creates all six tables at version 1 in onCreate. The update methods
 * turn model lists into ContentValues and hand them to replaceRows, which swaps a table's whole
 * content in one transaction. The readers map cursor rows back to models in key order. Every
 * public method closes the handle it opened before it returns, through try-with-resources.
 */
package com.pririlin.TheHighwayCode;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The app's database: the sections of the code (main table), the UI tables that the bundled JSON
 * fills on first start, the personal notes and the licence flag. Table names come from Constants.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {

	/**
	 * onUpgrade is empty at version 1. Changing the schema needs a higher number and upgrade
	 * steps, or existing installs keep the old tables.
	 */
	private static final int DATABASE_VERSION = 1;
	static final String LICENSE_TABLE = "AppLicense";

	public MySQLiteHelper(Context context) {
		// The factory argument is null, so the default cursor factory is used.
		super(context, Constants.DBNAME_ENCRYPTED, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + Constants.DB_MAIN_TABLE + " (SrNo INTEGER PRIMARY KEY, ActId TEXT, SectionName TEXT, SectionText TEXT)");
		// The UI tables have no primary key, so duplicate SrNo or Level values are stored as
		// given.
		db.execSQL("CREATE TABLE " + Constants.DB_UIMAP_NAME + " (SrNo INTEGER, MAP TEXT)");
		db.execSQL("CREATE TABLE " + Constants.DB_UICASE_NAME + " (SrNo INTEGER, CaseDescription TEXT)");
		db.execSQL("CREATE TABLE " + Constants.DB_UIFANCY_ADAPTER_NAME + " (Level INTEGER, LevelIDs TEXT)");
		db.execSQL("CREATE TABLE " + Constants.DB_NOTE_NAME + " (NoteNo INTEGER PRIMARY KEY, NoteTitle TEXT, Note TEXT)");
		// Empty means unpaid: nothing in the app writes a row here.
		db.execSQL("CREATE TABLE " + LICENSE_TABLE + " (IsLicense INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Counts rows through DatabaseUtils.queryNumEntries; an empty table gives 0.
	 */
	public long getTableCount(String table) {
		try (SQLiteDatabase db = getReadableDatabase()) {
			return DatabaseUtils.queryNumEntries(db, table);
		}
	}

	/**
	 * With openDb the helper's own database is asked; otherwise the one given.
	 */
	public boolean isTableExists(String table, boolean openDb, SQLiteDatabase db) {
		// Recurses once with a freshly opened handle and closes it afterwards; the db argument is
		// not consulted on this path.
		if (openDb) {
			try (SQLiteDatabase own = getReadableDatabase()) {
				return isTableExists(table, false, own);
			}
		}
		// Counts the sqlite_master entries of type table whose name equals the bound argument; any
		// count above 0 means the table exists.
		return DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = 'table' AND name = ?", new String[]{table}) > 0;
	}

	public ArrayList<UIMap> getAllUIMAP(String table) {
		ArrayList<UIMap> list = new ArrayList<>();
		try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.rawQuery("SELECT SrNo, MAP FROM " + table + " ORDER BY SrNo", null)) {
			while (c.moveToNext()) {
				UIMap map = new UIMap();
				map.setSrNo(c.getLong(0));
				map.setMAP(c.getString(1));
				list.add(map);
			}
		}
		return list;
	}

	/**
	 * Rebuilds the whole map table from the list, so any row not in the list is deleted.
	 */
	public void updateUIMAP(ArrayList<UIMap> list, String locale, String jlocation) {
		ArrayList<ContentValues> rows = new ArrayList<>();
		for (UIMap map : list) {
			ContentValues row = new ContentValues();
			row.put("SrNo", map.getSrNo());
			row.put("MAP", map.getMAP());
			rows.add(row);
		}
		replaceRows(Constants.DB_UIMAP_NAME, rows);
	}

	public void updateUICase(ArrayList<UICase> list, String locale, String jlocation) {
		ArrayList<ContentValues> rows = new ArrayList<>();
		for (UICase uiCase : list) {
			ContentValues row = new ContentValues();
			row.put("SrNo", uiCase.getSrNo());
			row.put("CaseDescription", uiCase.getCaseDescription());
			rows.add(row);
		}
		replaceRows(Constants.DB_UICASE_NAME, rows);
	}

	public void updateUIFancyAdapter(ArrayList<UIFancyAdapter> list, String locale, String jlocation) {
		ArrayList<ContentValues> rows = new ArrayList<>();
		for (UIFancyAdapter adapter : list) {
			ContentValues row = new ContentValues();
			row.put("Level", adapter.getLevel());
			row.put("LevelIDs", adapter.getLevelIDs());
			rows.add(row);
		}
		replaceRows(Constants.DB_UIFANCY_ADAPTER_NAME, rows);
	}

	/**
	 * Stores the sections as the main table's rows.
	 */
	public void updateCompaniesAct2013(ArrayList<incometaxact1961> list) {
		ArrayList<ContentValues> rows = new ArrayList<>();
		for (incometaxact1961 section : list) {
			ContentValues row = new ContentValues();
			row.put("SrNo", section.getsrNo());
			row.put("ActId", section.getActId());
			row.put("SectionName", section.getSectionName());
			row.put("SectionText", section.getSectionText());
			rows.add(row);
		}
		replaceRows(Constants.DB_MAIN_TABLE, rows);
	}

	/**
	 * Deletes every row and inserts the new ones in one transaction. insertOrThrow throws on a
	 * failed insert, such as a repeated SrNo in the main table's primary key.
	 * setTransactionSuccessful is then skipped, endTransaction rolls back and the old rows stay.
	 * An empty list leaves the table empty.
	 */
	private void replaceRows(String table, ArrayList<ContentValues> rows) {
		try (SQLiteDatabase db = getWritableDatabase()) {
			db.beginTransaction();
			try {
				db.delete(table, null, null);
				for (ContentValues row : rows) {
					db.insertOrThrow(table, null, row);
				}
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
		}
	}

	public String[] getSectionNames(String table) {
		ArrayList<String> names = new ArrayList<>();
		// Returns the names in SrNo order as an array sized to the row count; an empty table gives
		// an empty array.
		try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.rawQuery("SELECT SectionName FROM " + table + " ORDER BY SrNo", null)) {
			while (c.moveToNext()) {
				names.add(c.getString(0));
			}
		}
		return names.toArray(new String[0]);
	}

	/**
	 * Sections whose name or text holds the query, ignoring case, in SrNo order. An empty query
	 * gives every section.
	 */
	public ArrayList<incometaxact1961> searchCompaniesAct2013(String query, String table) {
		ArrayList<incometaxact1961> list = new ArrayList<>();
		// The single argument ?1 is bound to both instr tests. instr with an empty needle returns
		// 1, which is why an empty query matches. A row whose name and text are both NULL never
		// matches, because lower and instr of NULL give NULL.
		try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.rawQuery("SELECT SrNo, ActId, SectionName, SectionText FROM " + table
				+ " WHERE instr(lower(SectionName), lower(?1)) > 0 OR instr(lower(SectionText), lower(?1)) > 0 ORDER BY SrNo",
				new String[]{query})) {
			while (c.moveToNext()) {
				list.add(new incometaxact1961(c.getLong(0), c.getString(1), c.getString(2), c.getString(3)));
			}
		}
		return list;
	}

	/**
	 * Notes whose title or text holds the query, ignoring case, in NoteNo order.
	 */
	public ArrayList<PersonalNote> searchPersonalNote(String query, String table) {
		ArrayList<PersonalNote> list = new ArrayList<>();
		// Uses the same matching as the section search, applied to the title and the note text.
		try (SQLiteDatabase db = getReadableDatabase(); Cursor c = db.rawQuery("SELECT NoteNo, NoteTitle, Note FROM " + table
				+ " WHERE instr(lower(NoteTitle), lower(?1)) > 0 OR instr(lower(Note), lower(?1)) > 0 ORDER BY NoteNo",
				new String[]{query})) {
			while (c.moveToNext()) {
				list.add(new PersonalNote(c.getLong(0), c.getString(1), c.getString(2)));
			}
		}
		return list;
	}

	public Boolean getIsLicense() {
		try (SQLiteDatabase db = getReadableDatabase()) {
			// True only if some row has IsLicense = 1; an empty table or any other value gives
			// false.
			return DatabaseUtils.queryNumEntries(db, LICENSE_TABLE, "IsLicense = 1") > 0;
		}
	}
}
