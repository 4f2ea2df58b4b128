/*
 * Round-trips PackageManifest between JSON text and its model. parse builds name, version, main,
 * resource entries, engines and the resources archive, and toJson or toJsonString writes them
 * back. Both bad input and a nested part that cannot be written give null rather than an
 * exception. The fixture uses single quotes, which org.json accepts.
 */
package com.lorradex.update.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackageManifestTest {
    /**
     * The "bad" engine has only a name and the second resource has no level, to check dropping and
     * defaulting.
     */
    private static final String JSON = "{'name':'app','version':'1.2','main':'index.js',"
            + "'resources':[{'url':'u1','md5':'m1','level':2},{'url':'u2','md5':'m2'}],"
            + "'engines':{'js':{'name':'js','version':'9','main':'e.js'},'bad':{'name':'x'}},"
            + "'resources_archive':{'url':'zip','md5':'zm','map':{'a':'b'}}}";

    // L5: parse reads every part, drops the invalid engine, and toJsonString writes it back so
    // that it parses to the same manifest.
    @Test
    public void parsesAndWritesBack() throws Exception {
        PackageManifest manifest = PackageManifest.parse(JSON);
        assertEquals("app 1.2 index.js", manifest.getName() + " " + manifest.getVersion() + " " + manifest.getMain());
        assertEquals(2, manifest.getResources().get(0).getLevel());
        // A resource without a level reads as 0.
        assertEquals(0, manifest.getResources().get(1).getLevel());
        // The invalid engine is left out instead of failing the whole parse.
        assertEquals(Collections.singleton("js"), manifest.getEngines().keySet());
        assertEquals("e.js", manifest.getEngines().get("js").getMain());
        assertEquals("zip", manifest.getArchive().getUrl());
        // The archive's map object becomes a list of Pairs, so {'a':'b'} yields one pair a=b.
        assertEquals("a=b", manifest.getArchive().getMap().get(0).first + "=" + manifest.getArchive().getMap().get(0).second);
        String text = manifest.toJsonString();
        // Writing the parsed text again must give the same JSON as the text itself.
        assertEquals(new JSONObject(text).toString(), PackageManifest.parse(text).toJson().toString());
        JSONObject json = new JSONObject(text);
        assertEquals("zm", json.getJSONObject("resources_archive").getString("md5"));
        assertEquals(2, json.getJSONArray("resources").length());
    }

    // Bad or incomplete input gives null; an invalid manifest has no JSON text; a failing engine
    // makes the whole toJson null rather than a partial object.
    @Test
    public void errorsGiveNull() {
        assertNull(PackageManifest.parse(null));
        assertNull(PackageManifest.parse("{not json"));
        // Name and version are present but main is missing, and that alone gives null.
        assertNull(PackageManifest.parse("{'name':'a','version':'1'}"));
        // A resource that is not an object makes the whole parse null rather than being skipped.
        assertNull(PackageManifest.parse("{'name':'a','version':'1','main':'m','resources':[1]}"));
        assertNull(PackageManifest.fromJson(null));
        // A manifest built empty is invalid and writes no text.
        assertNull(new PackageManifest().toJsonString());
        PackageManifest manifest = PackageManifest.parse(JSON);
        PackageManifest.ResourcesArchive broken = new PackageManifest.ResourcesArchive();
        // A Pair with a null key cannot be written; placed in an engine's archive, it must make
        // the manifest's toJson null.
        broken.setMap(Collections.singletonList(new Pair<>(null, "v")));
        manifest.getEngines().get("js").setArchive(broken);
        assertNull(manifest.toJson());
        assertNull(manifest.toJsonString());
    }

    // Entries match on url and md5 alone, and only when both are set.
    @Test
    public void resourceEntriesMatchOnUrlAndMd5() {
        PackageManifest.ResourceEntry a = new PackageManifest.ResourceEntry();
        PackageManifest.ResourceEntry b = new PackageManifest.ResourceEntry();
        // Two entries with url and md5 unset are unequal even though all their fields match.
        assertFalse(a.equals(b));
        a.setUrl("u");
        a.setMd5("m");
        b.setUrl("u");
        b.setMd5("m");
        // The levels differ, yet the entries are equal, so level plays no part in equality.
        b.setLevel(5);
        assertTrue(a.equals(b));
    }
}
