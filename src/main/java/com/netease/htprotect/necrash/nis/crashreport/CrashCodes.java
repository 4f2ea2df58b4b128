package com.netease.htprotect.necrash.nis.crashreport;

/**
 * Result codes of a crash report.
 */
public final class CrashCodes {

	/** Send failed */
	public static final int CODE_FAILED = -1;
	/** Ok */
	public static final int CODE_OK = 0;
	/** Rejected */
	public static final int CODE_REJECTED = -2;
	/** Invalid */
	public static final int CODE_INVALID = -3;

	
	/**
	 * Constants only, never instantiated. Success is 0, and every failure code is negative.
	 */
	private CrashCodes(){}
}
