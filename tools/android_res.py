#!/usr/bin/env python3
"""Turns the AARs that Maven copied into target/aar into what a plain javac build needs.

usage: android_res.py <basedir> <target> <aapt> <framework-res.apk>

- classes.jar and libs/*.jar of each AAR go into target/classes (test-only AARs into
  target/test-classes);
- the AARs' res folders are rewritten for Debian's aapt (v1, API 29 framework) under target/aar-res;
- aapt packs src/main/res with them into target/resources.ap_ and writes R.java for the app package,
  for com.galvonex.hamivideo and com.galvonex.hamivideoframework (the other R classes the code
  imports); each library gets an R class with the names of its own R.txt and the merged ids.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE, TARGET, AAPT, FRAMEWORK = sys.argv[1:5]
APP_PACKAGE = "hami.androidtv"
APP_R_ALIASES = ["com.galvonex.hamivideo", "com.galvonex.hamivideoframework"]
AAR_DIR = os.path.join(TARGET, "aar")
RES_DIR = os.path.join(TARGET, "aar-res")
R_OUT = os.path.join(TARGET, "generated-sources", "r")
CLASSES = os.path.join(TARGET, "classes")
TEST_CLASSES = os.path.join(TARGET, "test-classes")


def framework_attrs():
    out = subprocess.run([AAPT, "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+)", out))


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for name in jars:
            data = z.read(name)
            tmp = os.path.join(TARGET, "tmp.jar")
            with open(tmp, "wb") as f:
                f.write(data)
            with zipfile.ZipFile(tmp) as j:
                for entry in j.namelist():
                    if entry.endswith("/") or entry.upper() == "META-INF/MANIFEST.MF":
                        continue
                    path = os.path.join(dest, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(j.read(entry))
            os.remove(tmp)


def clean_res(res, known_attrs, new_attrs):
    """Rewrites one AAR's res folder in place so that aapt v1 reads it."""
    for folder in list(os.listdir(res)):
        m = re.search(r"-v(\d+)(-|$)", folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for fn in os.listdir(os.path.join(res, folder)):
                text = open(os.path.join(res, folder, fn), encoding="utf-8").read()
                for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = value.strip()
    unknown = lambda a: a not in known_attrs

    for folder in os.listdir(res):
        for fn in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, fn)
            if not fn.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            orig = text
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith("values"):
                text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r"<id name=", '<item type="id" name=', text)
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

                def styleable_attr(m):
                    name = m.group(1)
                    if name.startswith("android:"):
                        attr = name[len("android:"):]
                        if unknown(attr):
                            new_attrs.add(attr)
                            return '<attr name="android_%s"/>' % attr
                        return '<attr name="%s"/>' % name
                    return m.group(0)

                text = re.sub(r'<attr\b[^>]*?\bname="(android:\w+)"[^>]*?/>', styleable_attr, text)
                text = re.sub(r'<attr\b[^>]*?\bname="(android:\w+)"[^>/]*>.*?</attr>', styleable_attr, text, flags=re.S)
                text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                              lambda m: "" if unknown(m.group(1)) else m.group(0), text, flags=re.S)
                text = re.sub(r'<item name="android:(\w+)"[^>]*/>',
                              lambda m: "" if unknown(m.group(1)) else m.group(0), text)
            else:
                text = re.sub(r'\s(android:(\w+))="[^"]*"', lambda m: "" if unknown(m.group(2)) else m.group(0), text)
                text = re.sub(r'"@id/', '"@+id/', text)
            text = re.sub(r"\?android:attr/(\w+)", lambda m: "@null" if unknown(m.group(1)) else m.group(0), text)
            text = re.sub(r"\?android:(\w+)\b(?!/)", lambda m: "@null" if unknown(m.group(1)) else m.group(0), text)
            if text != orig:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def read_r_txt(aar):
    with zipfile.ZipFile(aar) as z:
        if "R.txt" not in z.namelist():
            return []
        return z.read("R.txt").decode("utf-8").splitlines()


def parse_r_java(path):
    """type -> list of (declaration name, java field text) from aapt's R.java."""
    text = open(path, encoding="utf-8").read()
    types = {}
    for m in re.finditer(r"public static final class (\w+) \{(.*?)\n    \}", text, re.S):
        fields = {}
        for f in re.finditer(r"public static final (int(?:\[\])?) (\w+)\s*=\s*(.*?);", m.group(2), re.S):
            fields[f.group(2)] = (f.group(1), f.group(3))
        types[m.group(1)] = fields
    return types


def write_r(package, types, wanted=None):
    lines = ["/* Generated by tools/android_res.py from aapt's R.java. */", "package %s;" % package, "",
             "public final class R {"]
    for rtype in sorted(types if wanted is None else wanted):
        fields = types.get(rtype, {})
        names = sorted(fields) if wanted is None else sorted(wanted[rtype])
        lines.append("    public static final class %s {" % rtype)
        for name in names:
            kind, value = fields.get(name) or (("int[]", "{}") if name in wanted[rtype] and wanted[rtype][name] else ("int", "0"))
            lines.append("        public static final %s %s = %s;" % (kind, name, value))
        lines.append("    }")
    lines.append("}")
    out = os.path.join(R_OUT, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def drop_app_classes():
    """javac copies resource ids (constants) into the classes that use them: once the ids move,
    the classes compiled from the sources and the tests go, so that they are all compiled again."""
    for src, classes in (("src/main/java", CLASSES), ("stubs", CLASSES), ("src/test/java", TEST_CLASSES)):
        root = os.path.join(BASE, src)
        for folder, _, files in os.walk(root):
            out = os.path.join(classes, os.path.relpath(folder, root))
            if not os.path.isdir(out):
                continue
            names = {f[:-5] for f in files if f.endswith(".java")}
            for c in os.listdir(out):
                if c.endswith(".class") and c[:-6].split("$")[0] in names:
                    os.remove(os.path.join(out, c))


def main():
    stamp = os.path.join(TARGET, "android_res.stamp")
    inputs = [os.path.join(BASE, "src/main/AndroidManifest.xml"), os.path.join(BASE, "tools/android_res.py")]
    for root, _, files in os.walk(os.path.join(BASE, "src/main/res")):
        inputs += [os.path.join(root, f) for f in files]
    for scope in ("main", "test"):
        d = os.path.join(AAR_DIR, scope)
        # the folder too: an added AAR keeps its repository date, but the folder's date moves
        inputs += [d] + [os.path.join(d, f) for f in os.listdir(d)] if os.path.isdir(d) else []
    if os.path.exists(stamp) and all(os.path.getmtime(p) <= os.path.getmtime(stamp) for p in inputs):
        return

    main_aars = sorted(os.listdir(os.path.join(AAR_DIR, "main")))
    test_aars = [a for a in sorted(os.listdir(os.path.join(AAR_DIR, "test"))) if a not in main_aars]
    for a in main_aars:
        unpack_classes(os.path.join(AAR_DIR, "main", a), CLASSES)
    for a in test_aars:
        unpack_classes(os.path.join(AAR_DIR, "test", a), TEST_CLASSES)

    known = framework_attrs()
    new_attrs = set()
    shutil.rmtree(RES_DIR, ignore_errors=True)
    res_dirs, libs = [], []
    for a in main_aars:
        path = os.path.join(AAR_DIR, "main", a)
        with zipfile.ZipFile(path) as z:
            names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            dest = os.path.join(RES_DIR, a[:-4])
            for n in names:
                z.extract(n, dest)
        libs.append((aar_package(path), read_r_txt(path)))
        if names:
            clean_res(os.path.join(dest, "res"), known, new_attrs)
            res_dirs.append(os.path.join(dest, "res"))
    extra = os.path.join(RES_DIR, "_android_attrs", "res", "values")
    os.makedirs(extra)
    with open(os.path.join(extra, "attrs.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join(
            '    <attr name="android_%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>\n'
            % a for a in sorted(new_attrs)))
    res_dirs.append(os.path.dirname(extra))

    app_r = os.path.join(R_OUT, *APP_PACKAGE.split("."), "R.java")
    old_r = open(app_r, encoding="utf-8").read() if os.path.exists(app_r) else None
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    cmd = [AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(BASE, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-J", R_OUT, "-F", os.path.join(TARGET, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout[-20000:] + result.stderr[-20000:])
        sys.exit("aapt failed")

    if old_r is not None and old_r != open(app_r, encoding="utf-8").read():
        drop_app_classes()
    types = parse_r_java(app_r)
    for package in APP_R_ALIASES:
        write_r(package, types)
    done = {APP_PACKAGE, *APP_R_ALIASES}
    merged = {}
    for package, r_txt in libs:
        if package in done:
            continue
        wanted = merged.setdefault(package, {})
        for line in r_txt:
            parts = line.split(" ", 3)
            if len(parts) >= 3:
                wanted.setdefault(parts[1], {})[parts[2]] = parts[0] == "int[]"
    for package, wanted in merged.items():
        if wanted:
            write_r(package, types, wanted)
    open(stamp, "w").close()


if __name__ == "__main__":
    main()
