/*
 * Mutable record of a downloadable file's url, md5, path, name, type, version and size. Every
 * setter assigns its field and returns the same instance, so calls can be chained. The fields are
 * also public, so code can read or write them directly without the accessors. Nothing is validated
 * or defaulted, and any field may stay null.
 */
package com.lorradex.update.model;

import com.lorradex.os.CompatTargets;

@CompatTargets(value = {0, 1, 475, 33})
public class FileInfo {
    public String url;
    public String md5;
    public String path;
    public String name;
    public String type;
    public String version;
    // Boxed, so an unknown size can stay null, and unboxing a null size throws
    // NullPointerException.
    public Long size;
    public String getUrl() {
        return url;
    }
    public FileInfo setUrl(String url) {
        this.url = url;
        return this;
    }
    public String getMd5() {
        return md5;
    }
    public FileInfo setMd5(String md5) {
        this.md5 = md5;
        return this;
    }
    public String getPath() {
        return path;
    }
    public FileInfo setPath(String path) {
        this.path = path;
        return this;
    }
    public String getName() {
        return name;
    }
    public FileInfo setName(String name) {
        this.name = name;
        return this;
    }
    public String getType() {
        return type;
    }
    public FileInfo setType(String type) {
        this.type = type;
        return this;
    }
    public String getVersion() {
        return version;
    }
    public FileInfo setVersion(String version) {
        this.version = version;
        return this;
    }

    public Long getSize() {
        return size;
    }

    public FileInfo setSize(Long size) {
        this.size = size;
        return this;
    }
}
