/*
 * Wraps the JSON "Data" array as a list of DbInfo; the constructor starts it empty, so a JSON
 * object without "Data" leaves an empty list.
 */
package com.pririlin.TheHighwayCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DbInfoList {

    @Expose
    @SerializedName("Data")
    private ArrayList<DbInfo> dbInfo;

    public ArrayList<DbInfo> getDbInfo() {
        return dbInfo;
    }

    public void setDbInfo(ArrayList<DbInfo> dbInfo) {
        this.dbInfo = dbInfo;
    }

    public DbInfoList() {
        dbInfo = new ArrayList<DbInfo>();
    }
}
