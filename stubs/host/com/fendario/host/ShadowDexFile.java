/*
 * Shadows DexFile for Robolectric. classNames() builds its list once under the class lock, with
 * collect() and walk() feeding a single ordered set, and every entries() call returns that cached
 * list.
 */
package com.fendario.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import dalvik.system.DexFile;

/**
 * Host part (not app code): a Robolectric shadow of dalvik.system.DexFile. The host has no dex, so
 * every DexFile, whatever file it is opened on, lists the class names on the JVM's class path
 * (directories and jars, following a manifest-only jar's Class-Path as surefire may use). This is
 * what lets ARouter's own init (ClassUtils.getFileNameByPackageName) find the committed route
 * classes in com.alibaba.android.arouter.routes. Named in src/test/resources/robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    private static List<String> classNames;

    /**
     * This opens nothing and ignores the name. The platform constructor throws IOException for a
     * file it cannot open, but this one never fails.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        // outputPathName and flags are ignored.
        return ReflectionHelpers.callConstructor(DexFile.class,
                ReflectionHelpers.ClassParameter.from(String.class, sourcePathName));
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void finalize() {
    }

    static synchronized List<String> classNames() {
        if (classNames == null) {
            Set<String> names = new LinkedHashSet<>();
            Set<File> seen = new LinkedHashSet<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                if (!entry.isEmpty()) {
                    collect(new File(entry).getAbsoluteFile(), names, seen);
                }
            }
            classNames = Collections.unmodifiableList(new ArrayList<>(names));
        }
        return classNames;
    }

    private static void collect(File root, Set<String> names, Set<File> seen) {
        if (!seen.add(root) || !root.exists()) {
            return;
        }
        if (root.isDirectory()) {
            walk(root, "", names);
            return;
        }
        try (JarFile jar = new JarFile(root)) {
            Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.endsWith(".class")) {
                    names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                }
            }
            Manifest manifest = jar.getManifest();
            String classPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
            if (classPath != null) {
                for (String ref : classPath.trim().split("\\s+")) {
                    File file = ref.startsWith("file:") ? new File(java.net.URI.create(ref)) : new File(root.getParentFile(), ref);
                    collect(file.getAbsoluteFile(), names, seen);
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // not a jar: nothing to list
        }
    }

    private static void walk(File dir, String prefix, Set<String> names) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file, prefix + file.getName() + ".", names);
            } else if (file.getName().endsWith(".class")) {
                String name = file.getName();
                names.add(prefix + name.substring(0, name.length() - 6));
            }
        }
    }
}
