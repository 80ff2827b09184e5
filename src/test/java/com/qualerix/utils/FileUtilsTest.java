/*
 * Exercises FileUtils on real files inside a JUnit TemporaryFolder, with Robolectric supplying the
 * application Context and its assets. The helpers write() and bytes() create and read files
 * directly with java.nio, so inputs and results are checked without going through FileUtils. The
 * tests cover copying, listing, directory creation and deletion, copying asset trees with and
 * without overwrite, key=value config parsing and Gson-based JSON reading. They also pin what each
 * call returns for missing or malformed input.
 */
package com.qualerix.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Target type for readJsonFile. Gson fills the package-private name and count fields by
     * matching JSON keys to field names.
     */
    static class Sample {
        String name;
        int count;
    }

    private File write(String name, String text) throws Exception {
        File file = new File(tmp.getRoot(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void copiesListsReadsAndDeletes() throws Exception {
        File dir = tmp.getRoot();
        // The non-ASCII character checks that copying and readInputStream keep multi-byte UTF-8
        // sequences intact.
        File source = write("a.txt", "héllo");
        FileUtils.copyFile(source.getPath(), dir + "/b.txt");
        assertEquals("héllo", FileUtils.readInputStream(new FileInputStream(dir + "/b.txt")));
        assertTrue(FileUtils.mkdirs(dir + "/x/y") && new File(dir, "x/y").isDirectory());
        // subFileList returns full paths of direct children only, so x/y is not listed. Because
        // listing order is not guaranteed, the result is sorted before comparing. An empty
        // directory yields null rather than an empty list.
        assertEquals(Arrays.asList(dir + "/a.txt", dir + "/b.txt", dir + "/x"),
                FileUtils.subFileList(dir.getPath()).stream().sorted().collect(java.util.stream.Collectors.toList()));
        assertNull(FileUtils.subFileList(dir + "/x/y"));

        // The File that newFile returns for the existing source path does not exist afterwards.
        File fresh = FileUtils.newFile(source.getPath());
        assertFalse(fresh.exists());
        // With false as the second argument, deleteFile removes everything inside dir but keeps
        // dir itself, as the next two asserts show.
        FileUtils.deleteFile(dir, false);
        assertTrue(dir.isDirectory());
        assertEquals(0, dir.list().length);
    }

    /**
     * Counts the entries in /proc/self/fd whose resolved target is the given file. This Linux-only
     * check is how the test sees a stream left open.
     */
    private static int openHandles(File file) throws Exception {
        int count = 0;
        for (File fd : new File("/proc/self/fd").listFiles()) {
            count += fd.getCanonicalPath().equals(file.getCanonicalPath()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void copyToATargetThatCannotOpenClosesTheSource() throws Exception {
        File source = write("a.txt", "x");
        // The parent directory "missing" is never created, so opening the output fails. Both
        // copyFile overloads, by path and by File, are tried, and afterwards no descriptor for
        // source may remain, meaning the input is closed on that failure path too.
        File target = new File(tmp.getRoot(), "missing/b.txt");
        FileUtils.copyFile(source.getPath(), target.getPath());
        FileUtils.copyFile(source, target);
        assertEquals(0, openHandles(source));
    }

    @Test
    public void copiesAssetTreesWithoutOverwritingUnlessCover() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dest = new File(tmp.getRoot(), "assets/img");
        // Every entry of the "images" asset folder is copied. One file is compared byte for byte,
        // and the number of entries is compared for the whole folder.
        FileUtils.copyAssetsFiles(context, "images", dest.getPath(), false);
        File font = new File(dest, "clock_font.png");
        assertArrayEquals(context.getAssets().open("images/clock_font.png").readAllBytes(), bytes(font));
        assertEquals(context.getAssets().list("images").length, dest.list().length);

        // The copied file is shrunk to one byte so the next copies can be told apart. With cover
        // false the one-byte file is left alone; with cover true the asset content replaces it.
        Files.write(font.toPath(), new byte[] {1});
        FileUtils.copyAssetsFile(context, "images/clock_font.png", font.getPath(), false);
        assertEquals(1, bytes(font).length);
        FileUtils.copyAssetsFile(context, "images/clock_font.png", font.getPath(), true);
        assertTrue(bytes(font).length > 1);
    }

    @Test
    public void readConfigFileKeepsOnlyOneEqualsLines() throws Exception {
        // Tracing the lines: "port = 80" is trimmed to port→80. "a=b=c" has two '=' and is
        // dropped, and "empty=" is dropped for its empty value. "=x" and " =y" both give the empty
        // key, and the later one wins. Of the duplicate k lines the last, 2, is kept. A missing
        // file gives an empty map, and an empty path gives null.
        File config = write("c.conf", "port = 80\na=b=c\nempty=\n=x\n =y\nk=1\nk=2\n");
        Map<String, String> expected = new HashMap<>();
        expected.put("port", "80");
        expected.put("", "y");
        expected.put("k", "2");
        assertEquals(expected, FileUtils.readConfigFile(config.getPath()));
        assertEquals(Collections.emptyMap(), FileUtils.readConfigFile(tmp.getRoot() + "/missing"));
        assertNull(FileUtils.readConfigFile(""));
    }

    @Test
    public void readsJsonFilesThroughGson() throws Exception {
        Sample sample = FileUtils.readJsonFile(write("s.json", "{\"name\":\"n\",\"count\":3}").getPath(), Sample.class);
        assertEquals("n", sample.name);
        assertEquals(3, sample.count);
        // Malformed JSON makes readJsonFile return null instead of throwing. readStringMapFile
        // builds a map typed by the given key and value classes, and returns null for a missing
        // file, unlike readConfigFile's empty map.
        assertNull(FileUtils.readJsonFile(write("bad.json", "{oops").getPath(), Sample.class));
        Map<String, Integer> map = FileUtils.readStringMapFile(write("m.json", "{\"a\":1,\"b\":2}").getPath(), String.class, Integer.class);
        assertEquals(Integer.valueOf(2), map.get("b"));
        assertNull(FileUtils.readStringMapFile(tmp.getRoot() + "/missing.json", String.class, Integer.class));
    }
}
