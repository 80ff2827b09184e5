/*
 * Static helpers that copy files and bundled Android assets to disk, delete folder trees, create
 * folders, and read text, key=value and JSON files. Every copy goes through copyFile(byte[],
 * InputStream, OutputStream), which streams the data in chunks the size of the buffer and closes
 * both streams. copyAssetsFiles walks the asset tree recursively and hands each entry with an
 * empty listing to copyAssetsFile. The readers print the exceptions they catch and return null, an
 * empty result or what was read so far.
 */
package com.qualerix.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class FileUtils {
    private static final String CHARSET_NAME = "UTF-8";

    /**
     * Errors are printed, not thrown, so a missing source fails silently. The input is closed by
     * the try block and again by the inner copy, while the output is closed only by the inner
     * copy.
     */
    public static void copyFile(String fromFile, String toFile) {
        try (FileInputStream from = new FileInputStream(fromFile)) {
            copyFile(new byte[2048], from, new FileOutputStream(toFile));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public static void copyFile(File fromFile, File toFile) {
        try (FileInputStream from = new FileInputStream(fromFile)) {
            // If the destination cannot be opened, the exception is printed and the try block
            // closes the source, which is already open.
            FileOutputStream to = new FileOutputStream(toFile);
            copyFile(new byte[2048], from, to);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    public static void copyAssetsFile(Context context, String assetPath, String destPath, boolean isCover) throws IOException {
        File destFile = new File(destPath);
        // An existing destination is left alone unless isCover is true. The FileOutputStream below
        // truncates the file, so the copy replaces it rather than appending.
        if (!destFile.exists() || isCover) {
            File destDir = destFile.getParentFile();
            if (!destDir.exists()) {
                boolean mkdirResult = destDir.mkdirs();
                // If the parent folders cannot be created, the method returns without copying and
                // without an error.
                if (!mkdirResult) {
                    return;
                }
            }

            AssetManager assetManager = context.getAssets();
            try (InputStream from = assetManager.open(assetPath)) {
                copyFile(new byte[2048], from, new FileOutputStream(new File(destPath)));
            }
        }
    }

    public static void copyAssetsFiles(Context context, String assetPath, String destPath, boolean isCover) throws IOException {
        AssetManager assetManager = context.getAssets();
        // A file asset lists no children, so it takes the else branch and is copied. For example,
        // with assetPath "models", a child "a.bin" recurses to "models/a.bin" and is written to
        // destPath + "/a.bin", which keeps the asset layout under destPath.
        String[] assetPaths = assetManager.list(assetPath);
        if (assetPaths != null && assetPaths.length > 0) {
            String[] children = assetPaths;
            int count = assetPaths.length;

            for (int i = 0; i < count; ++i) {
                String oneAssetPath = children[i];
                copyAssetsFiles(context, assetPath + "/" + oneAssetPath, destPath + "/" + oneAssetPath, isCover);
            }
        } else {
            copyAssetsFile(context, assetPath, destPath, isCover);
        }

    }

    /**
     * Closes both the wrapped and the given streams, so callers must not reuse them. Read or write
     * errors reach the caller.
     */
    public static void copyFile(byte[] buffer, InputStream inputStream, OutputStream outputStream) throws IOException {
        BufferedInputStream reader = null;
        BufferedOutputStream writer = null;

        try {
            reader = new BufferedInputStream(inputStream);
            writer = new BufferedOutputStream(outputStream);

            int len;
            // The -1 from read marks end of input, and only len bytes of the buffer are valid.
            // With a 2048-byte buffer, 5000 bytes are written as 2048, 2048 and 904.
            while((len = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, len);
            }

            // Flushing inside the try lets a write error reach the caller. Errors from the closes
            // below are only printed.
            writer.flush();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }

                if (reader != null) {
                    reader.close();
                }

                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 删除文件
     *
     * @param deleteDir 是否删除当前文件夹，false if just clear current dir
     */
    public static void deleteFile(File file, boolean deleteDir) {
        // Contents are removed depth-first because File.delete removes a folder only when it is
        // empty. For example, deleteFile(dir, false) on dir/a.txt and dir/sub/b.txt removes a.txt,
        // b.txt and sub, and leaves dir empty.
        if (file.isDirectory()) {
            File[] files = file.listFiles();

            for(int i = 0; i < files.length; ++i) {
                File f = files[i];
                // deleteDir is about this folder only: folders inside it always go.
                deleteFile(f, true);
            }

            if (deleteDir) {
                file.delete();
            }
        } else if (file.exists()) {
            file.delete();
        }

    }

    /**
     * Returns true whenever something exists at the path, because exists() also holds for a plain
     * file.
     */
    public static boolean mkdirs(File dir) {
        return dir.exists() ? true : dir.mkdirs();
    }

    /**
     * Unlike mkdirs, this creates only the last level and fails when the parent is missing.
     */
    public static boolean mkdir(File dir) {
        return dir.exists() ? true : dir.mkdir();
    }

    public static boolean mkdirs(String dirPath) {
        File file = new File(dirPath);
        return file.exists() ? true : file.mkdirs();
    }

    public static Map<String, String> readConfigFile(String filePath) {
        // An empty path gives null. A missing path, a folder or a read error gives the map as
        // built so far, which may be empty.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            HashMap<String, String> result = new HashMap<>();

            try {
                File configFile = new File(filePath);
                if (configFile.exists() && configFile.isFile()) {
                    FileInputStream fileInputStream = new FileInputStream(filePath);
                    InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                    BufferedReader reader = new BufferedReader(inputStreamReader);

                    String mLine;
                    while((mLine = reader.readLine()) != null) {
                        // Each line is split at every '=', and only lines with exactly two parts
                        // are kept. For example, "host = a" maps "host" to "a". "a=b=c" has three
                        // parts and is skipped. "flag=" leaves one part, because split drops
                        // trailing empty strings, and is skipped. A repeated key keeps its last
                        // value.
                        String[] separate = mLine.split("=");
                        if (separate.length == 2 && !TextUtils.isEmpty(separate[0])) {
                            separate[0] = separate[0].trim();
                            separate[1] = separate[1].trim();
                            result.put(separate[0].trim(), separate[1].trim());
                        }
                    }

                    reader.close();
                    inputStreamReader.close();
                    fileInputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }
    }

    /**
     * Removes whatever file is at the path and returns a File for it without creating anything on
     * disk.
     */
    public static File newFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }

        return new File(fileName);
    }

    public static String readInputStream(InputStream inputStream) {
        String result = "";

        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] tmpBytes = new byte[1024];

            int size;
            // The bytes are collected first and decoded once, so a multi-byte UTF-8 character
            // split across two 1024-byte reads still decodes correctly. A read error leaves the
            // result as "".
            while ((size = inputStream.read(tmpBytes)) != -1) {
                bos.write(tmpBytes, 0, size);
            }

            result = bos.toString("UTF-8");
            bos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }

    public static <T> T readJsonFile(String filePath, Class<T> typeClz) {
        // An empty path gives null, and so does any exception from opening the file or from
        // JSONHelper.fromJsonReader.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {
            T result = null;

            try {
                FileReader fileReader = new FileReader(filePath);
                result = JSONHelper.fromJsonReader(fileReader, typeClz);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }
    }

    public static <T, K> Map<T, K> readStringMapFile(String filePath, Class<T> keyClz, Class<K> valueClz) {
        Map<T, K> result = null;

        try {
            // There is no empty-path check here. Only FileNotFoundException is caught, giving
            // null; any unchecked exception from opening or parsing goes to the caller.
            FileReader fileReader = new FileReader(filePath);
            result = JSONHelper.fromJsonReader(fileReader, keyClz, valueClz);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static List<String> subFileList(String folderPath) {
        File folder = new File(folderPath);
        // Returns null when ArrayUtils.isNullOrEmpty holds for the listing; File.list gives null
        // for a missing path or a plain file. Otherwise it returns only the direct children, each
        // joined to folderPath with "/" (for example "/x" and "a" give "/x/a"), in File.list
        // order.
        String[] list = folder.list();
        if (ArrayUtils.isNullOrEmpty(list)) {
            return null;
        } else {
            ArrayList<String> result = new ArrayList<>();
            String[] names = list;
            int count = list.length;

            for(int i = 0; i < count; ++i) {
                String name = names[i];
                result.add(folderPath + "/" + name);
            }

            return result;
        }
    }
}
