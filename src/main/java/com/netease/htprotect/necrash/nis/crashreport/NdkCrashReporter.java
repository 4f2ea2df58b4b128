/*
 * Adapts an NdkCrashHandler to CrashReporter by forwarding each response to it, catching any
 * exception and logging it as a warning instead of rethrowing.
 */
package com.netease.htprotect.necrash.nis.crashreport;

import com.netease.htprotect.necrash.nis.upload.Logger;

final class NdkCrashReporter implements CrashReporter {

	final NdkCrashHandler handler;
	
	NdkCrashReporter(NdkCrashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void report(String response) {
		try {
			handler.report(response);
		} catch (Exception e) {
			Logger.warn("BaseNdkHandler", "report failed" + e.getMessage());
		}
	}

}
