/*
 * Loads every note with an empty query and shows the one whose NoteNo equals the "SrNo" long
 * extra, through ShowCompaniesAct.show. The title comes from the "SectionName" extra, not from the
 * note's own title. A missing extra reads as 0, and when no note matches no layout is set.
 */
package com.pririlin.TheHighwayCode;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the personal note whose number comes as the "SrNo" extra, titled by "SectionName".
 */
public class ShowPersonalNote extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeHelper.getAppStyle(this));
        super.onCreate(savedInstanceState);
        long srNo = getIntent().getLongExtra("SrNo", 0);
        for (PersonalNote note : new MySQLiteHelper(this).searchPersonalNote("", Constants.DB_NOTE_NAME)) {
            if (note.getNoteNo() == srNo) {
                // The note is escaped because show inserts the body straight into the HTML page.
                ShowCompaniesAct.show(this, getIntent().getStringExtra("SectionName"), TextUtils.htmlEncode(note.getNote()));
            }
        }
    }
}
