/*
 * Contract for handing a response string to a crash handler; implementations may throw any
 * Exception.
 */
package com.netease.htprotect.necrash.nis.crashreport;

public interface CrashReporter {

	void report(String response) throws Exception;

}
