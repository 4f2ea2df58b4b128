/*
 * Accepts a name only if it starts with tombstone_ and ends with CrashFileManager.JAVA_SUFFIX, for
 * picking Java crash files out of a directory listing; the directory argument is ignored.
 */
package com.netease.htprotect.necrash.nis.upload.crash;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter for probable crash file.
 * 
 */
final class JavaCrashFileFilter implements FilenameFilter{

	final CrashFileManager manager;
	JavaCrashFileFilter(CrashFileManager manager) {
		this.manager = manager;
	}

	@Override
	public boolean accept(File dir, String name) {
		if(!name.startsWith("tombstone_")) {
			return false;
		}
		if(!name.endsWith(CrashFileManager.JAVA_SUFFIX)) {
			return false;
		}
		return true;
	}

}
