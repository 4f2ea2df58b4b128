/*
 * Upload callback that only logs the outcome of a start request under the BaseJavaCrashHandler
 * tag. It logs the error message on failure and a fixed line on success; the error code and
 * response are dropped.
 */
package com.netease.htprotect.necrash.nis.upload.crash;

import com.netease.htprotect.necrash.nis.upload.Logger;
import com.netease.htprotect.necrash.nis.upload.UploadClient;

final class JavaCrashStartListener implements UploadClient.UploadCallback {

	final JavaCrashHandler handler;
	
	JavaCrashStartListener(JavaCrashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		Logger.log("BaseJavaCrashHandler", "start error"+errorMessage);
	}

	@Override
	public void onSuccess(String response) {
		Logger.log("BaseJavaCrashHandler", "start success");
	}
}
