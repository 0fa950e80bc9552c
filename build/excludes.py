#!/usr/bin/env python3
"""Recomputes the pom's excludes list: the source files that do not compile yet.

Compiles src/main/java, stubs/ and the generated R with javac (no -sourcepath, so an excluded
file is not pulled in), drops every file with an error, and repeats until the rest compiles;
then writes the dropped files between the EXCLUDES markers of pom.xml. Run after
`mvn generate-sources` (it needs target/cp.txt: `mvn dependency:build-classpath
-Dmdep.outputFile=target/cp.txt`). `--check [FILE...]` runs aapt into a temporary folder over the
present res/ and prints the errors of those files only (of all files without arguments), leaving
target/ and the pom as they are.
"""
import os, re, shutil, subprocess, sys, tempfile

ROOTS = ["src/main/java", "stubs", "target/generated-sources/r"]
ERR = re.compile(r"^(.*?\.java):(\d+): error: (.*)$")

def sources():
    out = []
    for root in ROOTS:
        for d, _, fs in os.walk(root):
            out += [os.path.join(d, f) for f in fs if f.endswith(".java")]
    return sorted(out)

def javac(files):
    cp = "target/classes:" + open("target/cp.txt").read().strip()
    with tempfile.TemporaryDirectory() as out, tempfile.NamedTemporaryFile("w", suffix=".args") as args:
        args.write("\n".join('"%s"' % f for f in files))
        args.flush()
        r = subprocess.run(["javac", "-proc:none", "-nowarn", "-encoding", "UTF-8", "--release", "8",
                            "-Xmaxerrs", "1000000", "-XDshould-stop.ifError=FLOW", "-implicit:none",
                            "-cp", cp, "-d", out, "@" + args.name], capture_output=True, text=True)
    errs, cur = {}, None
    for line in r.stdout.splitlines() + r.stderr.splitlines():
        m = ERR.match(line)
        if m:
            cur = errs.setdefault(os.path.normpath(m.group(1)), [])
        elif re.match(r"^\S.*\.java:\d+: warning:|^\d+ errors?$", line):
            cur = None
        if cur is not None:
            cur.append(line)
    return r.returncode, errs

def private_r(out):
    """aapt as build/aar.sh runs it, writing R into out; res files that aapt rejects (say, a layout
    that includes one not written yet) are left out of a temporary copy of res/, and named."""
    args = []
    pkgs = []
    for d in sorted(os.listdir("target/aar")):
        res = os.path.join("target/aar", d, "res")
        if d.startswith("androidx"):
            continue
        if os.path.isdir(res) and any(fs for _, _, fs in os.walk(res)):
            args += ["-S", res]
        rtxt = os.path.join("target/aar", d, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt):
            m = re.search(r'package="([^"]+)"', open(os.path.join("target/aar", d, "AndroidManifest.xml")).read())
            pkgs.append(m.group(1))
    res_copy = os.path.join(out, "res")
    shutil.copytree("src/main/res", res_copy)
    left_out = []
    for _ in range(20):
        r = subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                            "-S", res_copy] + args + ["-I", "/usr/share/android-framework-res/framework-res.apk",
                            "-J", out, "--extra-packages", ":".join(pkgs)], capture_output=True, text=True)
        if r.returncode == 0:
            break
        bad = set(re.findall(r"^(" + re.escape(res_copy) + r"/[^:]+):\d+: error", r.stderr, re.M))
        if not bad:
            sys.exit("aapt failed:\n" + r.stderr)
        for f in bad:
            os.remove(f)
            left_out.append(os.path.relpath(f, res_copy))
    else:
        sys.exit("aapt failed:\n" + r.stderr)
    shutil.rmtree(res_copy)
    if left_out:
        print("aapt rejected (left out of this check): " + ", ".join(sorted(left_out)), file=sys.stderr)

def main():
    if len(sys.argv) > 1 and sys.argv[1] == "--check":
        with tempfile.TemporaryDirectory() as rdir:
            private_r(rdir)
            ROOTS[-1] = rdir
            _, errs = javac(sources())
        want = {os.path.normpath(f) for f in sys.argv[2:]}
        print(f"{len(errs)} files with errors", file=sys.stderr)
        for f in sorted(errs):
            if not want or f in want:
                print("\n".join(errs[f]))
        return
    keep = sources()
    dropped = []
    while True:
        rc, errs = javac(keep)
        if rc == 0 and not errs:
            break
        if not errs:
            sys.exit("javac failed without a file error")
        bad = [f for f in keep if os.path.normpath(f) in errs]
        print(f"round: {len(bad)} files with errors", file=sys.stderr)
        dropped += bad
        keep = [f for f in keep if f not in bad]
    rel = sorted(f.split("/", 3)[-1] if f.startswith("src/main/java/") else f.split("/", 1)[-1]
                 for f in dropped)
    pom = open("pom.xml").read()
    body = "".join(f"            <exclude>{f}</exclude>\n" for f in rel)
    pom = re.sub(r"(<!--EXCLUDES-BEGIN-->\n).*?( *<!--EXCLUDES-END-->)",
                 lambda m: m.group(1) + body + m.group(2), pom, flags=re.S)
    open("pom.xml", "w").write(pom)
    print(f"{len(keep)} files compile, {len(rel)} excluded")

if __name__ == "__main__":
    main()
