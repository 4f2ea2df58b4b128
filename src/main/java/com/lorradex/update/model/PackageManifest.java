/*
 * Models a package manifest and converts it to and from JSON. The manifest holds name, version,
 * main entry, a resource list, an optional resources archive, and nested engine manifests keyed by
 * name. fromJson reads each section with opt accessors, recurses into engines, and returns null
 * unless name, version and main are non-empty; parse wraps it for a raw string. toJson writes the
 * same keys back, and toJsonString serializes only a manifest that passes isValid. The engines map
 * is returned live by its getter, so entries put through getEngines() appear in the next toJson.
 */
package com.lorradex.update.model;

import android.text.TextUtils;
import android.util.Pair;

import com.lorradex.os.CompatTargets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@CompatTargets(value = {0, 1, 475, 78})
public class PackageManifest {
    public String name;

    // Returns the live map rather than a copy; fromJson fills it through this getter.
    public Map<String, PackageManifest> getEngines() {
        return engines;
    }

    // ConcurrentHashMap rejects null keys and values, which is why fromJson puts only non-null
    // engines.
    public Map<String, PackageManifest> engines =new ConcurrentHashMap<>();

    public String version;
    public String main;
    public List<ResourceEntry> resources;
    public ResourcesArchive archive;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMain() {
        return main;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setArchive(ResourcesArchive archive) {
        this.archive = archive;
    }
    public ResourcesArchive getArchive() {
        return archive;
    }

    // Replaces a null list with an empty one on demand, so callers never get null and additions
    // made through the returned list are kept.
    public List<ResourceEntry> getResources() {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }

    public void setResources(List<ResourceEntry> resources) {
        // Null becomes an empty list, which keeps getResources from ever returning null.
        this.resources = resources == null ? new ArrayList<>() : resources;
    }

    // TextUtils.isEmpty treats null and "" alike; resources, engines and archive play no part in
    // validity.
    public boolean isValid() {
        return !TextUtils.isEmpty(getMain()) && !TextUtils.isEmpty(getVersion()) && !TextUtils.isEmpty(getName());
    }

    // putOpt skips null values, so a null name, version or main leaves its key out. Any exception,
    // including one raised while nesting an engine, makes the whole call return null.
    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            object.putOpt("name", getName());
            object.putOpt("version", getVersion());
            object.putOpt("main", getMain());
            //resources
            {
                // Always written, even as an empty array, because getResources never yields null.
                JSONArray resourcesJson = new JSONArray();
                if (getResources() != null) {
                    for (ResourceEntry entry : getResources()) {
                        JSONObject entryJson = new JSONObject();
                        entryJson.putOpt("url", entry.getUrl());
                        entryJson.putOpt("md5", entry.getMd5());
                        entryJson.putOpt("level", entry.getLevel());
                        resourcesJson.put(entryJson);
                    }
                }
                object.putOpt("resources", resourcesJson);
            }

            //engine
            if (!engines.isEmpty()) {
                JSONObject enginesJson = new JSONObject();
                // An engine removed between keySet and get comes back null and is skipped; the
                // "engines" key is added only when at least one engine was written.
                boolean effect=false;
                for (String name:engines.keySet()){
                    PackageManifest packageManifest=engines.get(name);
                    if (packageManifest==null)continue;
                    // requireNonNull turns a failed nested serialization into an exception, so the
                    // outer catch returns null for the whole manifest instead of emitting a
                    // partial engine.
                    enginesJson.put(name,java.util.Objects.requireNonNull(packageManifest.toJson()));
                    effect=true;
                }
                if (effect){
                    object.put("engines",enginesJson);
                }
            }

            //archive
            {
                if (getArchive() != null) {
                    ResourcesArchive archive = getArchive();
                    JSONObject archiveJson = new JSONObject();
                    // Pairs become keys of one JSON object, so a later pair with the same first
                    // value overwrites an earlier one; a null map is written as an empty object.
                    archiveJson.put("url", ResourcesArchive.urlOf(archive));
                    archiveJson.put("md5", ResourcesArchive.md5Of(archive));
                    JSONObject mapJson = new JSONObject();
                    List<android.util.Pair<String, String>> map = archive.getMap();
                    if (map != null) {
                        for (android.util.Pair<String, String> p : map) {
                            mapJson.put(p.first, p.second);
                        }
                    }
                    archiveJson.put("map", mapJson);
                    // Stored under the same key that fromJson looks for when reading an archive
                    // back.
                    object.putOpt("resources_archive", archiveJson);
                }
            }
            return object;
        } catch (Throwable e){
            return null;
        }
    }

    // Returns null when this manifest is invalid or toJson failed. Only this manifest's validity
    // is checked, not that of nested engines.
    public String toJsonString(){
        if (isValid()) {
            JSONObject manifestObject = toJson();
            if (manifestObject!=null){
                return manifestObject.toString();
            }
        }
        return null;
    }

    // Null input or text that is not a JSON object gives null, as does a parsed object missing
    // name, version or main.
    public static PackageManifest parse(String content) {
        if (content == null) return null;
        try {
            JSONObject obj = new JSONObject(content);
            return fromJson(obj);
        } catch (Exception e) {
            return null;
        }
    }

    public static PackageManifest fromJson(JSONObject object) {
        if (object==null){
            return null;
        }
        PackageManifest manifest=new PackageManifest();
        // optString yields "" for a missing key, so absent fields fail isValid at the end instead
        // of throwing here.
        manifest.setName(object.optString("name"));
        manifest.setVersion(object.optString("version"));
        manifest.setMain(object.optString("main"));
        //resources
        {
            JSONArray resourcesJson = object.optJSONArray("resources");
            List<ResourceEntry> resources = new ArrayList<>();
            if (resourcesJson != null && resourcesJson.length() > 0) {
                for (int i = 0; i < resourcesJson.length(); i++) {
                    // Each element must be an object. Otherwise entryJson is null, the next call
                    // throws, and parse turns that into a null result.
                    JSONObject entryJson = resourcesJson.optJSONObject(i);
                    ResourceEntry entry = new ResourceEntry();
                    entry.setUrl(entryJson.optString("url"));
                    entry.setMd5(entryJson.optString("md5"));
                    // optInt gives 0 when "level" is absent or not numeric.
                    entry.setLevel(entryJson.optInt("level"));
                    resources.add(entry);
                }
            }
            manifest.setResources(resources);
        }
        //engine
        {
            // Errors while reading engines are swallowed so the outer manifest can still be
            // returned. Engines read before the error remain in the map.
            try {
                JSONObject enginesJson=object.optJSONObject("engines");
                if (enginesJson!=null){
                    //遍历读取
                    Iterator<String> keys=enginesJson.keys();
                    while (keys.hasNext()){
                        String key=keys.next();
                        // Recursive: an engine that is not an object, or that fails isValid, comes
                        // back null and is left out.
                        PackageManifest manifestEngine=fromJson(enginesJson.optJSONObject(key));
                        if (manifestEngine!=null){
                            manifest.getEngines().put(key,manifestEngine);
                        }
                    }
                }
            } catch (Exception e){
                e.getMessage();
            }
        }
        //archives
        {
            if (object.has("resources_archive")) {
                JSONObject archiveJson = object.optJSONObject("resources_archive");
                if (archiveJson != null) {
                    ResourcesArchive archive = new ResourcesArchive();
                    archive.setUrl(archiveJson.optString("url"));
                    archive.setMd5(archiveJson.optString("md5"));
                    JSONObject mapJson = archiveJson.optJSONObject("map");
                    if (mapJson != null) {
                        Iterator<String> keys = mapJson.keys();
                        java.util.List<Pair<String, String>> list = new ArrayList<>();
                        while (keys.hasNext()) {
                            String k = keys.next();
                            // optString converts non-string values to their text form, so a number
                            // 5 is stored as "5".
                            String v = mapJson.optString(k);
                            list.add(new Pair<>(k, v));
                        }
                        // Without a "map" object the archive keeps a null map, which toJson writes
                        // as an empty object.
                        archive.setMap(list);
                    }
                    manifest.setArchive(archive);
                }
            }
        }
        // Validity is checked last, so an invalid top level returns null even after engines and
        // archive were parsed.
        return manifest.isValid()?manifest:null;
    }

    @CompatTargets(value = {0, 1, 475, 240})
    public static class ResourceEntry {
        public String url;
        public String md5;
        public int level;
        // Equal only when this entry's url and md5 are non-null and match the other's; level is
        // ignored. An entry with a null url or md5 is unequal to every entry, itself included.
        // Non-ResourceEntry arguments fall back to identity comparison.
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ResourceEntry) {
                ResourceEntry other = (ResourceEntry) obj;
                return url != null && url.equals(other.getUrl()) && md5 != null && md5.equals(other.getMd5());
            } else {
                return super.equals(obj);
            }
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
    @CompatTargets(value = {0, 1, 475, 106})
    public static class ResourcesArchive{
        public String url;
        public String md5;
        // md5 is read only through md5Of; both static accessors throw NullPointerException for a
        // null archive.
        public static String urlOf(ResourcesArchive archive) {return archive.url;}
        public static String md5Of(ResourcesArchive archive){return archive.md5;}
        // Ordered (key, value) pairs taken from the JSON "map" object; null when the source had no
        // map.
        public List<Pair<String,String>> map;
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
        public void setMd5(String md5) {
            this.md5 = md5;
        }
        public void setMap(List<Pair<String, String>> map) {
            this.map = map;
        }

        public List<Pair<String, String>> getMap() {
            return map;
        }
    }
}
