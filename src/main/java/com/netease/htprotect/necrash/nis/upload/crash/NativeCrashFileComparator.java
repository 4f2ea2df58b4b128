/*
 * Orders File objects by name using String.compareTo, which is lexicographic and case-sensitive,
 * so tombstone_10 comes before tombstone_9.
 */
package com.netease.htprotect.necrash.nis.upload.crash;

import java.io.File;
import java.util.Comparator;

final class NativeCrashFileComparator implements Comparator {

    final CrashFileManager manager;
    NativeCrashFileComparator(CrashFileManager manager) {
        this.manager = manager;
    }

    private static int compareByName(File lhs, File rhs) {
        return lhs.getName().compareTo(rhs.getName());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Raw Comparator: any argument that is not a File throws ClassCastException.
        return compareByName((File) lhs, (File) rhs);
    }
}
