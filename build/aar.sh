#!/usr/bin/env bash
# Called by the pom in generate-sources (argument: target/). Maven puts no AAR on a class path, so:
# 1. every AAR copied to target/aars/{main,test} is unzipped into target/aar/<groupId.artifactId>/;
# 2. its classes.jar (and libs/*.jar), less META-INF, go into target/classes (test-only AARs into
#    target/test-classes), first on both class paths;
# 3. Debian's aapt makes R for the app and for every AAR package that has resources, from
#    src/main/res with each AAR's res/ merged in, and packs the resources for Robolectric.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aardir=$target/aar
mkdir -p "$aardir" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # $1 = aars/<kind>, $2 = classes dir
  for aar in "$target/aars/$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$aardir/$name
    if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
      rm -rf "$out"; mkdir -p "$out"
      unzip -q -o "$aar" -d "$out"
      for jar in "$out/classes.jar" "$out"/libs/*.jar; do
        # exit code 11: the jar has no META-INF to leave out
        [ -f "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; }
      done
      touch "$out/.done"
    fi
  done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

# aapt: the app's res first, then each main AAR's res as an overlay; R for every AAR package
args=(-S "$base/src/main/res")
packages=()
for aar in "$target/aars/main"/*.aar; do
  out=$aardir/$(basename "$aar" .aar)
  if [ -d "$out/res" ] && [ -n "$(find "$out/res" -type f -print -quit)" ]; then
    args+=(-S "$out/res")
  fi
  # an AAR whose R.txt names resources has classes that read its own R
  if [ -s "$out/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
