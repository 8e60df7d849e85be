/*
 * Serializable record of one time span and a file name, with both times kept as strings. The int
 * constructor turns epoch seconds into yyyy-MM-dd HH:mm:ss text in the default time zone, and the
 * timestamp getters parse that text back through DateTimeUtil.str2ts. Equality and hashing use
 * only the begin time.
 */
package com.lanvitia.airimos.bean;

import com.elladex.ezviewer.utils.DateTimeUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String mBeginTime;
	private String mEndTime;
	private String mFileName;

	public RecordInfo() {
	}

	/**
	 * 构造方法
	 */
	public RecordInfo(String beginTime, String endTime, String fileName) {
		mBeginTime = beginTime;
		mEndTime = endTime;
		mFileName = fileName;
	}

	/**
	 * 构造方法
	 */
	public RecordInfo(int beginTime, int endTime, String fileName) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		// The 1000l literal makes the multiply long, so 1700000000 seconds becomes 1700000000000
		// ms without int overflow; in UTC, 0 and 60 give 1970-01-01 00:00:00 and 00:01:00.
		mBeginTime = sdf.format(new Date(beginTime * 1000l));
		mEndTime = sdf.format(new Date(endTime * 1000l));
		mFileName = fileName;
	}

	public String getBeginTime() {
		return mBeginTime;
	}

	public void setBeginTime(String beginTime) {
		this.mBeginTime = beginTime;
	}

	public String getEndTime() {
		return mEndTime;
	}

	public void setEndTime(String endTime) {
		this.mEndTime = endTime;
	}

	public String getFileName() {
		return mFileName;
	}

	public void setFileName(String fileName) {
		this.mFileName = fileName;
	}
	
	public long getBeginTimestamp() {
		return DateTimeUtil.str2ts(getBeginTime());
	}
	
	public long getEndTimestamp() {
		return DateTimeUtil.str2ts(getEndTime());
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof RecordInfo) {
			RecordInfo info = (RecordInfo) o;
			// Records with the same non-null begin time are equal whatever their end time or file;
			// otherwise identity decides, which stays consistent with hashCode.
			if (info.mBeginTime != null && info.mBeginTime.equals(mBeginTime)) {
				return true;
			}
		}
		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return mBeginTime == null ? 0 : mBeginTime.hashCode();
	}

	@Override
	public String toString() {
		return "RecordInfo [mBeginTime=" + mBeginTime + ", mEndTime="
				+ mEndTime + ", mFileName=" + mFileName + "]";
	}

}
