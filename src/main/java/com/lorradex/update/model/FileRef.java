/*
 * Holds a file's url, md5 and name, set once by the constructor and read through getters or the
 * public fields.
 */
package com.lorradex.update.model;

import com.lorradex.os.CompatTargets;

@CompatTargets(value = {0, 1, 475, 7})
public class FileRef {
    public String url;
    public String md5;
    public String name;

    public FileRef(String url, String md5, String name) {
        this.url = url;
        this.md5 = md5;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }
}
