#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts every AAR's classes on the class path,
compiles the app's manifest and resources with Debian's aapt together with the AARs' resources,
generates the R classes and writes the resource apk that Robolectric loads.

Usage: android_resources.py TARGET_DIR   (reads TARGET/aar-runtime.txt and TARGET/aar-test.txt)

The app's code names some resources by number (package byte 0x7e). aapt always emits 0x7f, so
the package chunk of resources.arsc is appended once more under id 0x7e (both ids then resolve to
the same entries), the app's own compiled XML files get their view ids (type 0x09) moved to 0x7e,
and the app's R carries 0x7e for every type but attr and styleable.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
APP = os.path.join(ROOT, "src", "main")
APP_PACKAGE = "com.ralveria.server.ctslink"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
GEN = os.path.join(TARGET, "generated-sources", "r")
CLASSES = os.path.join(TARGET, "classes")
TEST_CLASSES = os.path.join(TARGET, "test-classes")
WORK = os.path.join(TARGET, "aars")
APK = os.path.join(TARGET, "resources.ap_")
# Packages whose R classes the first commit already holds (as top-level R$x classes).
OWN_R = ("com.google.android.material", "com.bumptech.glide", "com.github.penfeizhou.animation.apng",
         "com.zenralix", "com.torsavio.library")
# Old support-library names some AARs (SmartRefreshLayout 2.1.0) were compiled against.
SUPPORT = {
    "android/support/v4/view/NestedScrollingParent": "androidx/core/view/NestedScrollingParent",
    "android/support/v4/view/NestedScrollingParentHelper": "androidx/core/view/NestedScrollingParentHelper",
    "android/support/v4/view/NestedScrollingChild": "androidx/core/view/NestedScrollingChild",
    "android/support/v4/view/NestedScrollingChildHelper": "androidx/core/view/NestedScrollingChildHelper",
    "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
    "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
    "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "android/support/v4/view/PagerAdapter": "androidx/viewpager/widget/PagerAdapter",
    "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "android/support/v4/widget/ListViewCompat": "androidx/core/widget/ListViewCompat",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/graphics/ColorUtils": "androidx/core/graphics/ColorUtils",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/app/FragmentActivity": "androidx/fragment/app/FragmentActivity",
    "android/support/v4/app/FragmentManager": "androidx/fragment/app/FragmentManager",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
    "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
    "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "android/support/design/widget/AppBarLayout$OnOffsetChangedListener":
        "com/google/android/material/appbar/AppBarLayout$OnOffsetChangedListener",
    "android/support/design/widget/AppBarLayout$BaseOnOffsetChangedListener":
        "com/google/android/material/appbar/AppBarLayout$BaseOnOffsetChangedListener",
}


def read_list(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith(".aar")]


def rename_support(data):
    """Rewrites the UTF8 constants of a class file that name old support classes."""
    if b"android/support/" not in data:
        return data
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n].decode("utf-8", "surrogatepass")
            if "android/support/" in s:
                s = re.sub(r"android/support/[A-Za-z0-9_/$]+",
                           lambda m: SUPPORT.get(m.group(0), m.group(0).replace(
                               "android/support/annotation/", "androidx/annotation/")), s)
            b = s.encode("utf-8", "surrogatepass")
            out.append(bytes([1]) + struct.pack(">H", len(b)) + b)
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3,
                    17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[pos:pos + size])
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b"".join(out)


def unpack_jar(jar_bytes, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as z:
        for info in z.infolist():
            if info.is_dir() or (info.filename.startswith("META-INF/")
                                 and not info.filename.endswith(".kotlin_module")):
                continue
            path = os.path.join(dest, info.filename)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(info)
            if info.filename.endswith(".class"):
                data = rename_support(data)
            with open(path, "wb") as f:
                f.write(data)


def fix_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s[^>]*name="android:[^"]+"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
    return text


def unpack_aar(aar, classes_dest):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(WORK, name)
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    package, has_res = None, False
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for entry in names:
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                unpack_jar(z.read(entry), classes_dest)
            elif entry.startswith("res/") and not entry.endswith("/"):
                has_res = True
                path = os.path.join(dest, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                data = z.read(entry)
                if entry.endswith(".xml"):
                    text = data.decode("utf-8")
                    if entry.startswith("res/values"):
                        text = fix_values(text)
                    else:
                        text = re.sub(r'"@id/', '"@+id/', text)
                    data = text.encode("utf-8")
                with open(path, "wb") as f:
                    f.write(data)
        if "AndroidManifest.xml" in names:
            m = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode("utf-8"))
            package = m.group(1) if m else None
        r_txt = z.read("R.txt").strip() if "R.txt" in names else b""
    needs_r = package and (has_res or r_txt) and not package.startswith(OWN_R)
    return (os.path.join(dest, "res") if has_res else None), (package if needs_r else None)


# ---- resources.arsc: append the package chunk again under id 0x7e ----
def add_package_7e(arsc):
    typ, header_size, size, count = struct.unpack("<HHII", arsc[:12])
    pos, chunks = header_size, []
    while pos < size:
        ctype, chs, csize = struct.unpack("<HHI", arsc[pos:pos + 8])
        if ctype == 0x0200 and struct.unpack("<I", arsc[pos + 8:pos + 12])[0] == 0x7f:
            chunks.append(arsc[pos:pos + csize])
        pos += csize
    extra = b"".join(c[:8] + struct.pack("<I", 0x7e) + c[12:] for c in chunks)
    body = arsc[12:] + extra
    return struct.pack("<HHII", typ, header_size, 12 + len(body), count + len(chunks)) + body


def move_ids_7e(xml):
    """In a compiled XML file, every reference to a 0x7f09xxxx id becomes 0x7e09xxxx."""
    out = bytearray(xml)
    pos = struct.unpack("<H", xml[2:4])[0]
    while pos < len(xml):
        ctype, chs, csize = struct.unpack("<HHI", xml[pos:pos + 8])
        if ctype == 0x0102:  # start element
            attr_start, attr_size, attr_count = struct.unpack("<HHH", xml[pos + 24:pos + 30])
            base = pos + 16 + attr_start
            for k in range(attr_count):
                a = base + k * attr_size
                dtype = xml[a + 15]
                data = struct.unpack("<I", xml[a + 16:a + 20])[0]
                if dtype == 0x01 and (data >> 16) == 0x7f09:
                    out[a + 16:a + 20] = struct.pack("<I", 0x7e000000 | (data & 0xffffff))
        pos += csize
    return bytes(out)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(TEST_CLASSES, exist_ok=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    runtime = read_list("aar-runtime.txt")
    test_only = [a for a in read_list("aar-test.txt") if a not in runtime]
    res_dirs, packages = [], []
    for aar in runtime:
        res, pkg = unpack_aar(aar, CLASSES)
        if res:
            res_dirs.append(res)
        if pkg and pkg not in packages:
            packages.append(pkg)
    for aar in test_only:
        unpack_aar(aar, TEST_CLASSES)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(APP, "AndroidManifest.xml"), "-S", os.path.join(APP, "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(os.path.join(APP, "assets")):
        cmd += ["-A", os.path.join(APP, "assets")]
    cmd += ["-I", FRAMEWORK, "-F", APK, "-J", GEN]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)

    # The app's own compiled XML files: the names of its res/ files.
    own = set()
    for d, _, files in os.walk(os.path.join(APP, "res")):
        rel = os.path.relpath(d, os.path.join(APP, "res"))
        if not rel.startswith("values"):
            own.update("res/%s/%s" % (rel, f) for f in files if f.endswith(".xml"))
    tmp = APK + ".tmp"
    with zipfile.ZipFile(APK) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == "resources.arsc":
                data = add_package_7e(data)
            elif any(info.filename == o or re.sub(r"-v\d+/", "/", info.filename) == o for o in own):
                data = move_ids_7e(data)
            zout.writestr(info, data)
    os.replace(tmp, APK)

    r_java = os.path.join(GEN, *APP_PACKAGE.split("."), "R.java")
    text, kind, out = open(r_java).read(), None, []
    for line in text.split("\n"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        if kind not in ("attr", "styleable"):
            line = re.sub(r"=0x7f([0-9a-f]{6});", r"=0x7e\1;", line)
        out.append(line)
    open(r_java, "w").write("\n".join(out))

    conf = os.path.join(TEST_CLASSES, "com", "android", "tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (APK, os.path.join(APP, "AndroidManifest.xml"), APP_PACKAGE))


if __name__ == "__main__":
    main()
