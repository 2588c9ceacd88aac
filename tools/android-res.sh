#!/usr/bin/env bash
# Android resource/AAR step of the Maven build (bound to generate-sources by pom.xml).
#   $1 = ${project.build.directory}; target/aar-classpath.txt (':'-separated .aar paths in
#   Maven's resolution order) is written just before by dependency:build-classpath.
# Needs: apt-get install aapt android-framework-res unzip    (the aapt package ships aapt2 too)
# Produces:
#   target/aars/NNN-name/          unpacked AARs (jni/ dropped)
#   target/classes/                every AAR's classes.jar + libs/*.jar (first in Maven order wins)
#   target/res.apk                 linked resources + binary manifest, read by Robolectric
#   target/generated-sources/r/    com.hsuccess.R (all ids, final) plus R for com.hsuccess.uikit,
#                                  com.hsuccess.uikit.R2 and every AAR package (tiny subclasses)
#   target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
T=$(cd "$1" && pwd)
B=$(cd "$(dirname "$0")/.." && pwd)
# --- project layout (edit here) -------------------------------------------------------------
APP_PKG=com.hsuccess
MANIFEST=$B/src/main/AndroidManifest.xml          # must carry package= and <uses-sdk>
APP_RES=$B/src/main/res                           # highest priority
MODULES=("com.hsuccess.uikit")   # library packages whose R + R2 come from the one res folder
# -----------------------------------------------------------------------------------------------
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # API 29
# Old support-library AARs (only there for material-dialogs 0.9.x) redefine androidx attrs with
# other formats, which aapt2 refuses: take their classes and R, not their res.
SKIP_RES_REGEX=${SKIP_RES_REGEX:-/com/android/support/}
AARS=$T/aars FLAT=$T/res-flat GEN=$T/generated-sources/r STAGE=$T/aar-classes STUB=$T/android-stub
rm -rf "$AARS" "$FLAT" "$GEN" "$STAGE" "$STUB"
mkdir -p "$AARS" "$FLAT" "$GEN" "$STAGE" "$T/classes" "$STUB/res/values"

overlays=()   # aapt2 link -R: the LAST one wins, so prepend while walking Maven's order
lib_pkgs=()
n=0
IFS=: read -r -a aar_files < "$T/aar-classpath.txt" || true   # file has no trailing newline
for f in "${aar_files[@]}"; do
  [ -n "$f" ] || continue
  n=$((n+1)); name=$(printf '%03d' $n)-$(basename "$f" .aar); d=$AARS/$name
  if unzip -Z1 "$f" | grep -q '^jni/'; then unzip -qo "$f" -d "$d" -x 'jni/*'; else unzip -qo "$f" -d "$d"; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qn "$j" -d "$STAGE"; fi     # -n: first AAR in Maven order wins
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && ! [[ $f =~ $SKIP_RES_REGEX ]]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$name.zip"
    overlays=(-R "$FLAT/$name.zip" "${overlays[@]}")
  fi
  if [ -s "$d/R.txt" ]; then
    lib_pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$STAGE/module-info.class" "$STAGE/META-INF/versions"   # else javac sees a named module
cp -a "$STAGE/." "$T/classes/"

# Framework attrs newer than API 29 that AAR resources reference (androidx.core >= 1.7 /
# appcompat >= 1.4 use android:attr/lStar, API 31). aapt2 cannot build package id 0x01,
# aapt v1 can (-x): an "android" stub with the real ids, given to aapt2 as a second -I.
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
  > "$STUB/AndroidManifest.xml"
cat > "$STUB/res/values/public.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB/android-stub.apk"

mod_pkgs=()
for m in "${MODULES[@]}"; do mod_pkgs+=("$m"); done
aapt2 compile --dir "$APP_RES" -o "$FLAT/app.zip"
# androidx.cardview's R is a source file of the project: pin its ids, and write no R for it below.
CARDVIEW_R=$B/src/main/java/androidx/cardview/R.java
awk '/static final class/{t=$5} /static final int [a-zA-Z_]+ = 0x/{gsub(";","",$7); print "'$APP_PKG':" t "/" $5 " = " $7}' \
  "$CARDVIEW_R" > "$T/stable-ids.txt"
aapt2 link --stable-ids "$T/stable-ids.txt" -o "$T/res.apk" -I "$FW" -I "$STUB/android-stub.apk" \
  --manifest "$MANIFEST" -A "$B/src/main/assets" --auto-add-overlay "${overlays[@]}" -R "$FLAT/app.zip" \
  --java "$GEN" --output-text-symbols "$T/R.txt"

# The app R holds every id as a final constant. Every other R (uikit, the ButterKnife R2 of
# uikit, each AAR package) is a tiny class whose nested classes extend the app's: static
# fields are inherited, so library bytecode's getstatic androidx/appcompat/R$attr.x resolves,
# and R2.id.x stays a compile-time constant (annotations, switch labels).
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
write_r() { # package class
  local dir=$GEN/${1//.//}; mkdir -p "$dir"
  { echo "package $1;"; echo "public final class $2 {"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$dir/$2.java"
}
for p in "${mod_pkgs[@]}" "${lib_pkgs[@]}"; do [ "$p" = "$APP_PKG" ] || [ "$p" = androidx.cardview ] || write_r "$p" R; done
for p in "${mod_pkgs[@]}"; do write_r "$p" R2; done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/res.apk
android_custom_package=$APP_PKG
android_merged_assets=$B/src/main/assets
PROPS
echo "android-res: $n AARs, $(( ${#overlays[@]} / 2 )) resource overlays, ${#lib_pkgs[@]} AAR R packages"
