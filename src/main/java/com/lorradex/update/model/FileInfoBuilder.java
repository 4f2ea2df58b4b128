/*
 * Chainable holder for the same string fields as FileInfo except size. Instances come only from
 * create(). Only version has a getter, so the other values are read through the public fields.
 */
package com.lorradex.update.model;

import com.lorradex.os.CompatTargets;

@CompatTargets(value = {0, 1, 475, 47})
public class FileInfoBuilder {
    public static FileInfoBuilder create() {
        return new FileInfoBuilder();
    }
    // Private, so create() is the only way to obtain an instance.
    private FileInfoBuilder() {}
    public String url;
    public String md5;
    public String path;
    public String name;
    public String type;
    public String version;

    public FileInfoBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public FileInfoBuilder setMd5(String md5) {
        this.md5 = md5;
        return this;
    }


    public FileInfoBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public FileInfoBuilder setName(String name) {
        this.name = name;
        return this;
    }


    public FileInfoBuilder setType(String type) {
        this.type = type;
        return this;
    }


    public FileInfoBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getVersion() {
        return version;
    }
}
