#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks the AARs that dependency:copy-dependencies put in target/aars: classes.jar and libs/*.jar
   go into target/classes, res/ is compiled with Debian's aapt2.
2. Compiles src/main/res and links everything against framework-res.apk into target/resources.ap_,
   pinning every id of the committed R.java (--stable-ids) and failing when one comes out different.
3. Writes one R.java per library package (names from the AAR's R.txt, values from the linked table).
4. Writes com/android/tools/test_config.properties so Robolectric finds the manifest and resources.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_R = os.path.join(ROOT, "src/main/java/com/kj/infinite/R.java")
APP_PKG = "com.kj.infinite"
GEN_R = os.path.join(T, "generated-sources/r")
CLASSES = os.path.join(T, "classes")
WORK = os.path.join(T, "aar-work")
ANY = "reference|string|float|integer|boolean|color|dimension|fraction"


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))
    return r.stdout


def framework_attrs():
    out = run("aapt2", "dump", "resources", FRAMEWORK)
    return set(re.findall(r"resource 0x0101[0-9a-f]{4} attr/(\w+)", out))


def clean_library_res(src, dst, known):
    """Copies res without -v30+ folders, drops framework attrs framework-res lacks, inlines <macro>."""
    macros = {}
    for d in os.listdir(src):
        if d.startswith("values"):
            for f in os.listdir(os.path.join(src, d)):
                text = open(os.path.join(src, d, f), encoding="utf-8").read()
                for name, body in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[name] = body.strip()
    for d in os.listdir(src):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            if not f.endswith(".xml"):
                shutil.copy(p, os.path.join(dst, d, f))
                continue
            text = open(p, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            for name, body in macros.items():
                text = text.replace("@macro/" + name, body)
            unknown = lambda n: n not in known
            # A styleable entry keeps its place under an app attr, so the library's indices stay right.
            text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                          lambda m: f'<attr name="fw_{m.group(1)}" format="{ANY}"/>'
                          if unknown(m.group(1)) else m.group(0), text)
            text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                          lambda m: "" if unknown(m.group(1)) else m.group(0), text)
            text = re.sub(r'\s*android:(\w+)="[^"]*"',
                          lambda m: "" if unknown(m.group(1)) else m.group(0), text)
            if "@android:color/system_" in text or "?android:attr/lStar" in text:
                continue
            open(os.path.join(dst, d, f), "w", encoding="utf-8").write(text)


def unpack_aars():
    libs = []  # (package, R.txt path, compiled zip)
    known = None
    aars = sorted(os.listdir(os.path.join(T, "aars")))
    os.makedirs(WORK, exist_ok=True)
    for aar in aars:
        name = aar[:-4]
        w = os.path.join(WORK, name)
        stamp = os.path.join(w, ".unpacked-3")
        if not os.path.exists(stamp):
            shutil.rmtree(w, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(T, "aars", aar)) as z:
                z.extractall(w)
            jars = [os.path.join(w, "classes.jar")]
            if os.path.isdir(os.path.join(w, "libs")):
                jars += [os.path.join(w, "libs", j) for j in os.listdir(os.path.join(w, "libs"))]
            for jar in jars:
                if jar.endswith(".jar") and os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            # META-INF/*.kotlin_module lets Kotlin find top-level functions.
                            if not n.endswith("/") and (not n.startswith("META-INF/")
                                                        or n.endswith(".kotlin_module")):
                                z.extract(n, CLASSES)
            res = os.path.join(w, "res")
            if os.path.isdir(res) and os.listdir(res):
                if known is None:
                    known = framework_attrs()
                clean = os.path.join(w, "res-clean")
                clean_library_res(res, clean, known)
                run("aapt2", "compile", "--dir", clean, "-o", os.path.join(w, "res.zip"))
            open(stamp, "w").close()
        else:
            os.makedirs(CLASSES, exist_ok=True)
        mf = open(os.path.join(w, "AndroidManifest.xml"), encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', mf).group(1)
        zipf = os.path.join(w, "res.zip")
        rtxt = os.path.join(w, "R.txt")
        libs.append((pkg, rtxt if os.path.exists(rtxt) else None, zipf if os.path.exists(zipf) else None))
    return libs


def committed_ids():
    """(type, resource name) -> id for every plain int field of the committed R.java."""
    ids, typ = {}, None
    for line in open(APP_R, encoding="utf-8"):
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            typ = m.group(1)
            continue
        m = re.match(r"\s*public static int (\w+) = (\d+);", line)
        if m and typ != "styleable":
            name = m.group(1).replace("_", ".") if typ == "style" else m.group(1)
            ids[(typ, name)] = int(m.group(2))
    return ids


def main():
    libs = unpack_aars()
    ids = committed_ids()
    stable = os.path.join(T, "stable-ids.txt")
    with open(stable, "w") as f:
        for (typ, name), v in sorted(ids.items()):
            f.write(f"{APP_PKG}:{typ}/{name} = 0x{v:08x}\n")
    app_zip = os.path.join(T, "app-res.zip")
    if os.path.exists(app_zip):
        os.remove(app_zip)
    run("aapt2", "compile", "--dir", os.path.join(ROOT, "src/main/res"), "-o", app_zip)
    rdir = os.path.join(T, "aapt-r")
    shutil.rmtree(rdir, ignore_errors=True)
    rtxt = os.path.join(T, "R.txt")
    cmd = ["aapt2", "link", "-o", os.path.join(T, "resources.ap_"), "-I", FRAMEWORK,
           "--manifest", MANIFEST, "--auto-add-overlay", "--no-version-vectors",
           "--stable-ids", stable, "--java", rdir, "--output-text-symbols", rtxt]
    for _, _, z in libs:
        if z:
            cmd += ["-R", z]
    cmd += ["-R", app_zip]
    run(*cmd)

    linked = {}
    arrays = {}
    for line in open(rtxt):
        p = line.split()
        if p[0] == "int":
            linked[(p[1], p[2])] = int(p[3]) if p[1] == "styleable" else int(p[3], 16)
        else:
            arrays[p[2]] = line[line.index("{"):].strip()
    bad = []
    for (typ, name), v in ids.items():
        key = (typ, name.replace(".", "_"))
        if key in linked and linked[key] != v:
            bad.append(f"{typ}/{name}: R.java 0x{v:08x}, linked 0x{linked[key]:08x}")
    if bad:
        sys.exit("resource ids differ from the committed R.java:\n" + "\n".join(bad))

    shutil.rmtree(GEN_R, ignore_errors=True)
    done = set()
    for pkg, lib_rtxt, _ in libs:
        if not lib_rtxt or pkg in done or pkg == APP_PKG:
            continue
        done.add(pkg)
        types = {}
        for line in open(lib_rtxt):
            p = line.split()
            if len(p) < 3:
                continue
            if p[0] == "int[]":
                val = arrays.get(p[2], "{ }")
                vals = [x.strip() for x in val.strip("{} ").split(",") if x.strip()]
                types.setdefault(p[1], []).append(f"public static int[] {p[2]} = {{ {', '.join(vals)} }};")
            elif p[1] == "styleable":
                # The index in the merged array, which is ordered by the linked attr ids.
                index = linked.get((p[1], p[2]), linked.get((p[1], p[2].replace("_android_", "_fw_")), 0))
                types.setdefault(p[1], []).append(f"public static int {p[2]} = {index};")
            else:
                types.setdefault(p[1], []).append(
                    f"public static int {p[2]} = 0x{linked.get((p[1], p[2]), 0):x};")
        d = os.path.join(GEN_R, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, "R.java"), "w") as f:
            f.write(f"package {pkg};\n\npublic final class R {{\n")
            for typ, fields in types.items():
                f.write(f"  public static final class {typ} {{\n")
                for fl in fields:
                    f.write("    " + fl + "\n")
                f.write("  }\n")
            f.write("}\n")

    cfg = os.path.join(T, "test-classes/com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PKG}\n")


main()
