#!/usr/bin/env bash
# The Android build steps Maven has no plugin for. Run by maven-antrun-plugin in generate-sources,
# after maven-dependency-plugin:build-classpath listed the AARs of the dependency graph.
#  1. unpack every AAR of target/aars-main.txt and target/aars-test.txt into target/aars/NAME;
#     put the classes of its classes.jar and libs/*.jar into target/classes (main AARs) or
#     target/test-classes (test-only AARs, e.g. androidx.test:monitor, which Robolectric needs)
#  2. aapt2 compile src/main/res and each AAR's res; aapt2 link them against the framework into
#       target/android/resources.ap_   binary resources + manifest: Robolectric's resource APK
#       target/generated-sources/r/    R.java of the app (all symbols) and of each AAR package
#                                      (its own symbols only, from the R.txt in the AAR)
#
# usage: android-res.sh BASEDIR BUILDDIR AAPT_ANDROID_JAR PACKAGE [MIN_SDK] [TARGET_SDK] [APP_CLASS] [APP_THEME]
#   src/main/AndroidManifest.xml is used if present, else a minimal one is written for PACKAGE
#   (<application android:name=APP_CLASS android:theme=APP_THEME>, each if given);
#   src/main/res and src/main/assets are optional.
# needs: aapt2 (Debian package aapt), unzip, perl
set -euo pipefail
BASE=$1 BUILD=$2 ANDROID_JAR=$3 PACKAGE=$4 MIN_SDK=${5:-21} TARGET_SDK=${6:-35} APP_CLASS=${7:-} APP_THEME=${8:-}
AAPT2=${AAPT2:-aapt2}
TOOLS=$(cd "$(dirname "$0")" && pwd)
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
AARS=$BUILD/aars
OUT=$BUILD/android
GEN=$BUILD/generated-sources/r
MANIFEST=$OUT/AndroidManifest.xml   # the one linked; test_config.properties names it too

for t in "$AAPT2" unzip perl; do
  command -v "$t" >/dev/null || { echo "android-res.sh: $t not found (apt-get install aapt unzip)" >&2; exit 1; }
done
[ -f "$ANDROID_JAR" ] || { echo "android-res.sh: no $ANDROID_JAR" >&2; exit 1; }
mkdir -p "$AARS" "$OUT/flat" "$BUILD/classes" "$BUILD/test-classes"
rm -rf "$GEN"; mkdir -p "$GEN"

if [ -f "$BASE/src/main/AndroidManifest.xml" ]; then
  cp "$BASE/src/main/AndroidManifest.xml" "$MANIFEST"
else
  app_attr=""
  [ -n "$APP_CLASS" ] && app_attr=" android:name=\"$APP_CLASS\""
  [ -n "$APP_THEME" ] && app_attr="$app_attr android:theme=\"$APP_THEME\""
  printf '%s\n' '<?xml version="1.0" encoding="utf-8"?>' \
    "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"$PACKAGE\">" \
    "    <application$app_attr />" '</manifest>' > "$MANIFEST"
fi

lib_names=()   # AARs with resources, in class-path order (a library before its dependencies)
lib_r=()       # PACKAGE=R.txt for lib-r.pl

# $1: list file (paths joined with ':', from dependency:build-classpath), $2: where classes go
unpack_list() {
  local list=$1 classes=$2 aar name d j pkg files=()
  [ -s "$list" ] || return 0
  IFS=: read -r -a files < "$list" || true   # the file has no trailing newline
  for aar in "${files[@]}"; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$AARS/$name
    if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"
      unzip -qo "$aar" -d "$d"
      [ -d "$d/res" ] && perl "$TOOLS/expand-macros.pl" "$d/res"
      # aapt2 2.19 crashes (segfault) on @android:drawable/ references against android-all 14's
      # table (seen in aboutlibraries' search menu icon): such an icon becomes @null
      [ -d "$d/res" ] && grep -rlZ '@android:drawable/' "$d/res" | xargs -0 -r sed -i 's#@android:drawable/[A-Za-z0-9_]*#@null#g' || true
      rm -f "$OUT/flat/$name.flata"
      touch "$d/.unpacked"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # exit code 11 = "nothing matched" (a jar without META-INF/MANIFEST.MF): fine
      unzip -qo "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' || [ $? -eq 11 ]
    done
    [ "$classes" = "$BUILD/classes" ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      lib_names+=("$name")
      [ -f "$OUT/flat/$name.flata" ] || "$AAPT2" compile --dir "$d/res" -o "$OUT/flat/$name.flata"
    fi
    if [ -s "$d/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && [ "$pkg" != "$PACKAGE" ] && lib_r+=("$pkg=$d/R.txt")
    fi
  done
}
unpack_list "$BUILD/aars-main.txt" "$BUILD/classes"
unpack_list "$BUILD/aars-test.txt" "$BUILD/test-classes"

app_res=()
if [ -d "$APP_RES" ]; then
  "$AAPT2" compile --dir "$APP_RES" -o "$OUT/flat/app.flata"
  app_res=(-R "$OUT/flat/app.flata")
fi

# -R = overlay: a later one wins. So: the libraries in reverse class-path order (dependencies
# first, then the libraries that build on them), the app last.
overlays=()
for ((i = ${#lib_names[@]} - 1; i >= 0; i--)); do overlays+=(-R "$OUT/flat/${lib_names[$i]}.flata"); done
assets=(); [ -d "$APP_ASSETS" ] && assets=(-A "$APP_ASSETS")
# ids that the code holds as numbers (caltarix.Ids, FlightViewIds, ...) keep their values
stable=(); [ -f "$BASE/src/main/stable-ids.txt" ] && stable=(--stable-ids "$BASE/src/main/stable-ids.txt")

# aapt2 warns "Unknown chunk type '200'" about newer chunks of android-all's resources.arsc: harmless
rc=0
"$AAPT2" link -o "$OUT/resources.ap_" -I "$ANDROID_JAR" --manifest "$MANIFEST" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  "${overlays[@]}" "${app_res[@]}" --auto-add-overlay "${assets[@]}" "${stable[@]}" \
  --custom-package "$PACKAGE" --java "$GEN" --output-text-symbols "$OUT/R.txt" > "$OUT/link.log" 2>&1 || rc=$?
grep -v "Unknown chunk type" "$OUT/link.log" >&2 || true
[ "$rc" -eq 0 ] || { echo "android-res.sh: aapt2 link failed" >&2; exit 1; }

perl "$TOOLS/lib-r.pl" "$OUT/R.txt" "$GEN" "${lib_r[@]}"

# the app's code imports its R also under these packages: the same symbols and ids
app_r=$GEN/${PACKAGE//.//}/R.java
for pkg in ${APP_R_ALIASES:-}; do
  mkdir -p "$GEN/${pkg//.//}"
  sed "s/^package $PACKAGE;/package $pkg;/" "$app_r" > "$GEN/${pkg//.//}/R.java"
done
echo "android-res.sh: linked the app's res + the res of ${#lib_names[@]} AARs into $OUT/resources.ap_"
