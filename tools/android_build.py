#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

Maven puts no AAR on a class path, and Debian's aapt (v1, linking against API 29) does not read
some newer library resource syntax. This script:
  1. unpacks each runtime AAR's classes.jar and libs/*.jar into <build-dir>/classes (test-only AARs
     into <build-dir>/test-classes), so they are on every class path;
  2. copies each AAR's res/ into <build-dir>/aar/<name>/res, rewritten into what aapt v1 reads;
  3. runs aapt over the app's res/ (first, so it wins), the libraries' res/ and src/main/assets,
     writing R.java for the app and for each library package, and <build-dir>/resources.ap_;
  4. writes com/android/tools/test_config.properties for Robolectric;
  5. empties <build-dir>/build-src, which maven-resources-plugin then fills from src/main/java.
Usage: android_build.py <basedir> <build-dir> <runtime-aar-list-file> <test-aar-list-file>
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, runtime_list, test_list = sys.argv[1:5]
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
gen = os.path.join(target, "generated-sources/r")
ap = os.path.join(target, "resources.ap_")


def read_list(path):
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith(".aar")] if text else []


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(target, "aar-jar.tmp")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for entry in j.namelist():
                        if entry.endswith(".class") and not entry.startswith("META-INF/"):
                            out = os.path.join(dest, entry)
                            # a class compiled from src (written later) replaces the library's own
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, "wb") as f:
                                f.write(j.read(entry))
                os.remove(tmp)


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>')


def rewrite_values(text, macros):
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    # aapt v1 rejects format= on android: attributes inside declare-styleable
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = MACRO.sub("", text)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def copy_res(aar, dest):
    """Copies res/ of the AAR into dest/res rewritten; returns the AAR's package or None."""
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        package = None
        if "AndroidManifest.xml" in names:
            m = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode("utf-8"))
            package = m.group(1) if m else None
        res = [n for n in names if n.startswith("res/") and not n.endswith("/")]
        if not res:
            return None
        macros = {}
        for n in res:
            if n.startswith("res/values") and n.endswith(".xml"):
                for m in MACRO.finditer(z.read(n).decode("utf-8")):
                    macros[m.group(1)] = m.group(2).strip()
        for n in res:
            folder = n.split("/")[1]
            v = re.search(r"-v(\d+)$", folder)
            if v and int(v.group(1)) > 29:
                continue
            data = z.read(n)
            if n.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text = rewrite_values(text, macros)
                else:
                    text = expand_macros(text.replace('"@id/', '"@+id/'), macros)
                data = text.encode("utf-8")
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)
        return package


def main():
    # maven-resources-plugin copies src/main/java less the excluded files afresh after this script
    shutil.rmtree(os.path.join(target, "build-src"), ignore_errors=True)
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    runtime = read_list(runtime_list)
    runtime_set = set(runtime)
    res_dirs, packages = [], []
    aar_root = os.path.join(target, "aar")
    shutil.rmtree(aar_root, ignore_errors=True)
    for aar in runtime:
        unpack_classes(aar, classes)
        dest = os.path.join(aar_root, os.path.basename(aar)[:-4])
        package = copy_res(aar, dest)
        if package and os.path.isdir(os.path.join(dest, "res")):
            res_dirs.append(os.path.join(dest, "res"))
            if package not in packages:
                packages.append(package)
    for aar in read_list(test_list):
        if aar not in runtime_set:
            unpack_classes(aar, test_classes)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
           "-S", os.path.join(base, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "-J", gen, "-F", ap]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    config = os.path.join(test_classes, "com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\n"
                "android_custom_package=com.neonphotoeditor.neoneffects.spiral\n" % (ap, manifest))


main()
