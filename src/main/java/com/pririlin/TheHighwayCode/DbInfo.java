/*
 * Holds eight values, three longs and five strings, that Gson fills from the JSON keys in the
 * @SerializedName annotations and that Android carries between components as a Parcel.
 * writeToParcel and the private Parcel constructor handle the fields in one fixed order, and
 * CREATOR lets the platform rebuild single instances and arrays.
 */
package com.pririlin.TheHighwayCode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DbInfo implements Parcelable,Comparable<DbInfo>{

	@Expose
	@SerializedName("SrNo")
	private long SrNo;
	
	@Expose
	@SerializedName("DbName")
	private String DbName;
	
	@Expose
	@SerializedName("Version")
	private long Version;
	
	@Expose
	@SerializedName("IsActive")
	private long IsActive;
	
	@Expose
	@SerializedName("Cnt")
	private String Cnt;
	
	@Expose
	@SerializedName("DBNameInApp")
	private String DBNameInApp;
	
	@Expose
	@SerializedName("DBNNN")
	private String DBNNN;
	
	@Expose
	@SerializedName("Keyword")
	private String Keyword;
	
	public DbInfo(){
		
	}
	
	@Override
	public int compareTo(DbInfo another) {
		// Every pair compares equal, so a stable sort keeps the list's order.
		return 0;
	}	

	
	/*Parcelable Code*/
	
	private DbInfo(Parcel source) {
		// Reads must mirror writeToParcel exactly, since a Parcel has no field tags: moving one
		// line would shift every later value, for example putting the Version long into IsActive.
		SrNo = source.readLong();
		DbName = source.readString();
		Version = source.readLong();
		IsActive = source.readLong();
		Cnt = source.readString();
		DBNameInApp = source.readString();
		DBNNN = source.readString();
		Keyword = source.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getCnt() {
		return Cnt;
	}

	public String getDBNNN() {
		return DBNNN;
	}

	public String getDBNameInApp() {
		return DBNameInApp;
	}

	public String getDbName() {
		return DbName;
	}

	public long getIsActive() {
		return IsActive;
	}

	public String getKeyword() {
		return Keyword;
	}

	public long getSrNo() {
		return SrNo;
	}

	public long getVersion() {
		return Version;
	}

	public void setCnt(String cnt) {
		Cnt = cnt;
	}

	public void setDBNNN(String dBNNN) {
		DBNNN = dBNNN;
	}

	public void setDBNameInApp(String dBNameInApp) {
		DBNameInApp = dBNameInApp;
	}

	public void setDbName(String dbName) {
		DbName = dbName;
	}

	public void setIsActive(long isActive) {
		IsActive = isActive;
	}

	public void setKeyword(String keyword) {
		Keyword = keyword;
	}

	public void setSrNo(long srNo) {
		SrNo = srNo;
	}

	public void setVersion(long version) {
		Version = version;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(SrNo);
		dest.writeString(DbName);
		dest.writeLong(Version);
		dest.writeLong(IsActive);
		dest.writeString(Cnt);
		dest.writeString(DBNameInApp);
		dest.writeString(DBNNN);
		dest.writeString(Keyword);
	}
	
	public static final Parcelable.Creator<DbInfo> CREATOR = new Parcelable.Creator<DbInfo>() {

		@Override
		public DbInfo createFromParcel(Parcel source) {
			return new DbInfo(source);
		}

		@Override
		public DbInfo[] newArray(int size) {
			return new DbInfo[size];
		}
	};
}
