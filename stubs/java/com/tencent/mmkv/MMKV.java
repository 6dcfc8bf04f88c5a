// Stand-in for the MMKV key-value store, used because its native library cannot load on a JVM.
package com.tencent.mmkv;

import android.content.Context;
import java.io.*;
import java.util.Properties;

public final class MMKV {
    private static File root;
    private static MMKV def;
    private final File file;
    private final Properties props = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static synchronized String initialize(Context ctx) {
        File dir = new File(ctx.getFilesDir(), "mmkv");
        dir.mkdirs();
        if (!dir.equals(root)) {
            root = dir;
            def = null;
        }
        return dir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (root == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (def == null) def = new MMKV(new File(root, "default.properties"));
        return def;
    }

    public synchronized boolean getBoolean(String key, boolean v) {
        String s = props.getProperty(key);
        return s == null ? v : Boolean.parseBoolean(s);
    }

    public boolean putBoolean(String key, boolean v) {
        return put(key, String.valueOf(v));
    }

    public synchronized int getInt(String key, int v) {
        String s = props.getProperty(key);
        if (s == null) return v;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return v;
        }
    }

    public boolean putInt(String key, int v) {
        return put(key, String.valueOf(v));
    }

    /**
     * Each put rewrites the whole properties file, whereas the real MMKV appends to a
     * memory-mapped file.
     */
    private synchronized boolean put(String key, String v) {
        props.setProperty(key, v);
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return true;
    }
}
