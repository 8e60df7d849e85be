/*
 * Thin Java front for native PTZ calls: the public Ex methods pass their arguments through
 * unchanged and return the native int result. Forms without the _Other suffix address a device by
 * a real handle, and the _Other forms take a user id plus channel instead. Any call throws
 * UnsatisfiedLinkError unless a native library providing these methods is loaded.
 */
package com.lanvitia.airimos.wrapper;

/**
 * 云播放的封装类
 * 
 */
public class CloudPlay {

	/**
	 * JNI binds by package, class and method name with underscores escaped, so Track_Other links
	 * to Java_com_lanvitia_airimos_wrapper_CloudPlay_Track_1Other; renaming any of these breaks
	 * the link.
	 */
	private native int Control(long lRealHandle, long dwPTZCommand, long dwStop, long dwSpeed);

	private native int Control_Other(long lUserID, long lChannel, long dwPTZCommand, long dwStop, long dwSpeed);

	/**
	 * Route and point are signed Java bytes, so 200 must be passed as (byte) 200, which is -56.
	 */
	private native int Cruise(long lRealHandle, long dwPTZCruiseCmd, byte byCruiseRoute, byte byCruisePoint, long wInput);

	private native int Cruise_Other(long lUserID, long lChannel, long dwPTZCruiseCmd, byte byCruiseRoute,
			byte byCruisePoint, long wInput);

	private native int Preset(long lRealHandle, long dwPTZPresetCmd, long dwPresetIndex);

	private native int Preset_Other(long lUserID, long lChannel, long dwPTZPresetCmd, long dwPresetIndex);

	private native int Track(long lRealHandle, long dwPTZTrackCmd);

	private native int Track_Other(long lUserID, long lChannel, long dwPTZTrackCmd);

	public int Track_OtherEx(long lUserID, long lChannel, long dwPTZTrackCmd) {
		return Track_Other(lUserID, lChannel, dwPTZTrackCmd);
	}

	public int TrackEx(long lRealHandle, long dwPTZTrackCmd) {
		return Track(lRealHandle, dwPTZTrackCmd);
	}

	public int CruiseEx(long lRealHandle, long dwPTZCruiseCmd, byte byCruiseRoute, byte byCruisePoint, long wInput) {
		return Cruise(lRealHandle, dwPTZCruiseCmd, byCruiseRoute, byCruisePoint, wInput);
	}

	public int ControlOtherEx(long lUserID, long lChannel, long dwPTZCommand, long dwStop, long dwSpeed) {
		return Control_Other(lUserID, lChannel, dwPTZCommand, dwStop, dwSpeed);
	}

	public int ControlEx(long lRealHandle, long dwPTZCommand, long dwStop, long dwSpeed) {
		return Control(lRealHandle, dwPTZCommand, dwStop, dwSpeed);
	}

	public int PresetEx(long lRealHandle, long dwPTZPresetCmd, long dwPresetIndex) {
		return Preset(lRealHandle, dwPTZPresetCmd, dwPresetIndex);
	}

	public int Preset_OtherEx(long lUserID, long lChannel, long dwPTZPresetCmd, long dwPresetIndex) {
		return Preset_Other(lUserID, lChannel, dwPTZPresetCmd, dwPresetIndex);
	}

}
