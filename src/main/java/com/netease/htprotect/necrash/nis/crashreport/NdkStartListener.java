/*
 * Upload callback that only logs the outcome of a start request under the BaseNdkHandler tag. It
 * logs the error message on failure and a fixed line on success; the error code and success
 * response are not logged.
 */
package com.netease.htprotect.necrash.nis.crashreport;

import com.netease.htprotect.necrash.nis.upload.Logger;
import com.netease.htprotect.necrash.nis.upload.UploadClient;

final class NdkStartListener implements UploadClient.UploadCallback {

	final NdkCrashHandler handler;
	
	NdkStartListener(NdkCrashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		Logger.log("BaseNdkHandler", "start error"+errorMessage);
	}

	@Override
	public void onSuccess(String response) {
		Logger.log("BaseNdkHandler", "start success");
	}
}
