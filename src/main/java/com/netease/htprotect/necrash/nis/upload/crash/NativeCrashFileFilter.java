/*
 * Accepts a name only if it begins with tombstone_ and ends with CrashFileManager.NATIVE_SUFFIX,
 * for selecting native crash files from a directory listing; the directory argument plays no part
 * in the decision.
 */
package com.netease.htprotect.necrash.nis.upload.crash;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter for probable crash file.
 * 
 */
final class NativeCrashFileFilter implements FilenameFilter{

    final CrashFileManager manager;
    NativeCrashFileFilter(CrashFileManager manager) {
        this.manager = manager;
    }

    @Override
	public boolean accept(File dir, String filename) {
		if(!filename.startsWith("tombstone_")) {
			return false;
		}
		if(!filename.endsWith(CrashFileManager.NATIVE_SUFFIX)) {
			return false;
		}
		return true;
	}

}
