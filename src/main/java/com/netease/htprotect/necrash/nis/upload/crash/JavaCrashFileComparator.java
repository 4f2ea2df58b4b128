/*
 * Orders File objects by name using String.compareTo, which is lexicographic and case-sensitive;
 * for example, tombstone_10 sorts before tombstone_9 because '1' is less than '9'.
 */
package com.netease.htprotect.necrash.nis.upload.crash;

import java.io.File;
import java.util.Comparator;

final class JavaCrashFileComparator implements Comparator {

    final CrashFileManager manager;
    JavaCrashFileComparator(CrashFileManager manager) {
        this.manager = manager;
    }

    private static int compareByName(File lhs, File rhs) {
        return lhs.getName().compareTo(rhs.getName());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Raw Comparator: arguments that are not File instances throw ClassCastException.
        return compareByName((File) lhs, (File) rhs);
    }
}
