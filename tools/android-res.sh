#!/usr/bin/env bash
# Android build step for plain Maven (no Gradle, no Android SDK); exec-maven-plugin runs it in
# generate-sources.
#
# Input: target/aars.txt, written by maven-dependency-plugin:list, one resolved AAR a line:
#   "   group:artifact:aar:version:scope:/abs/path.aar"
# It
#   1. unpacks every AAR under target/aar/ and makes its res/ readable by aapt v1 (see fix_res),
#   2. copies the classes of each AAR (classes.jar, libs/*.jar) into target/classes, or into
#      target/test-classes for test-scoped AARs (androidx.test:monitor), so javac, kotlinc and
#      surefire see them with no class path tricks,
#   3. compiles src/main/res with the res/ of every AAR in one aapt run, giving the app's R.java
#      (final ids) and the resource apk (resources.arsc + compiled XML) that Robolectric loads,
#      and writes an R class for every library package that has resources,
#   4. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
#
# Settings come from the environment (set in pom.xml):
#   BASEDIR, BUILD_DIR, APP_PACKAGE, ANDROID_ALL_JAR, FRAMEWORK_APK (optional)
set -euo pipefail
export LC_ALL=C

basedir=${BASEDIR:?}
build=${BUILD_DIR:-$basedir/target}
app_package=${APP_PACKAGE:?}
android_all=${ANDROID_ALL_JAR:?}
framework_apk=${FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}
manifest=$basedir/src/main/AndroidManifest.xml
app_res=$basedir/src/main/res
app_assets=$basedir/src/main/assets
list=$build/aars.txt
aar_dir=$build/aar
gen_dir=$build/generated-sources/aapt
res_apk=$build/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework_apk" ] || { echo "$framework_apk not found: apt-get install -y android-framework-res" >&2; exit 1; }

# aapt v1 predates some syntax that newer AARs (built with aapt2) use; rewrite their values files:
#   <id name="x"/>                     -> <item type="id" name="x"/>
#   <attr format="f" name="android:x"/> -> <attr name="android:x"/>  (aapt v1: "already defined")
#   <macro name="m">v</macro>, @macro/m -> v substituted, definition dropped (material >= 1.7)
#   <dimen name="d">30%</dimen>         -> <item name="d" type="dimen" format="fraction">30%</item>
#   "@id/x" in layouts etc.              -> "@+id/x"  (aapt v1 rejects forward references)
fix_res() {
  local res=$1 macros
  macros=$(mktemp)
  # one sed command per macro: s|@macro/NAME(["<])|VALUE\1|g
  find "$res" -path '*/values*/*.xml' -exec sed -n 's/^[[:space:]]*<macro name="\([^"]*\)">\([^<]*\)<\/macro>.*/\1 \2/p' {} + |
    while read -r name value; do
      value=${value//\\/\\\\}; value=${value//&/\\&}; value=${value//|/\\|}
      printf 's|@macro/%s\\(["<]\\)|%s\\1|g\n' "$name" "$value"
    done > "$macros"
  find "$res" -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
    -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' \
    -e 's|<dimen name="\([^"]*\)">\([^<]*%p\{0,1\}\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' \
    -e '/^[[:space:]]*<macro name=.*<\/macro>[[:space:]]*$/d'
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's|"@id/|"@+id/|g'
  if [ -s "$macros" ]; then
    # twice: a macro may name another macro
    grep -rlZ --include='*.xml' '@macro/' "$res" | xargs -0 -r sed -i -f "$macros" -f "$macros"
  fi
  rm -f "$macros"
}

# aapt v1 knows only API 29's framework (framework-res.apk); AARs use later framework resources
# (android:lStar, @android:color/system_accent1_100, ...). Build a small extra "android" package
# that declares every public framework resource of android.R in the android-all jar (SDK 35)
# missing from framework-res.apk, at its real id, and give aapt both with -I.
make_stub() {
  local stub=$build/android-stub
  local apk=$stub/framework-stub.apk
  if [ -f "$apk" ] && [ "$apk" -nt "$android_all" ] && [ "$apk" -nt "$framework_apk" ]; then
    echo "$apk"; return
  fi
  rm -rf "$stub"; mkdir -p "$stub/res/values"
  aapt dump resources "$framework_apk" 2>/dev/null |
    awk '/spec resource/ { n = $4; sub(/^android:/, "", n); sub(/:$/, "", n); print n }' | sort -u > "$stub/known.txt"
  local types="attr id string dimen color array drawable bool integer fraction"
  local classes=()
  for t in $types; do classes+=("android.R\$$t"); done
  javap -constants -cp "$android_all" "${classes[@]}" |
    awk '/^public final class android\.R\$/ { t = $4; sub(/android\.R\$/, "", t) }
         /public static final int [A-Za-z0-9_]+ = / { v = $7; sub(/;/, "", v); print t "/" $5 " " v }' |
    sort -k1,1 | join -v1 - "$stub/known.txt" > "$stub/missing.txt"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    while read -r tn id; do
      t=${tn%%/*}; n=${tn#*/}
      case $t in
        attr)     echo "  <attr name=\"$n\"/>" ;;
        id)       echo "  <item type=\"id\" name=\"$n\"/>" ;;
        string)   echo "  <string name=\"$n\">$n</string>" ;;
        dimen)    echo "  <dimen name=\"$n\">0dp</dimen>" ;;
        color)    echo "  <color name=\"$n\">#ff000000</color>" ;;
        array)    echo "  <array name=\"$n\"/>" ;;
        drawable) echo "  <drawable name=\"$n\">#00000000</drawable>" ;;
        bool)     echo "  <bool name=\"$n\">false</bool>" ;;
        integer)  echo "  <integer name=\"$n\">0</integer>" ;;
        fraction) echo "  <fraction name=\"$n\">0%</fraction>" ;;
        *) continue ;;
      esac
      printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$t" "$n" "$id"
    done < "$stub/missing.txt"
    echo '</resources>'
  } > "$stub/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$stub/AndroidManifest.xml"
  aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -F "$apk" >&2
  echo "$apk"
}

# When the set of AARs changed (a version bump), start over: classes of the old versions
# would otherwise stay in target/classes.
if [ -f "$aar_dir/.list" ] && ! cmp -s "$list" "$aar_dir/.list"; then
  rm -rf "$aar_dir" "$build/classes" "$build/test-classes"
fi
mkdir -p "$aar_dir" "$build/classes" "$build/test-classes"

res_dirs=()
packages=()
while read -r line; do
  line=${line%% -- *}                      # drop a " -- module ..." suffix, if any
  IFS=: read -r group artifact type version scope file <<<"$line"
  [ "$type" = aar ] || continue
  dir=$aar_dir/$group/$artifact-$version
  if [ ! -f "$dir/.unpacked" ] || [ "$file" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qq -o "$file" -d "$dir"
    if [ "$scope" = test ]; then dest=$build/test-classes; else dest=$build/classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      # SmartRefreshLayout v2 is built against android.support: rewrite it to androidx
      if [ "$group" = io.github.scwang90 ]; then "$basedir/tools/jetify.sh" "$jar"; fi
      unzip -qq -o "$jar" -d "$dest"
    done
    rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class" "$dest/META-INF/versions"
    [ -d "$dir/res" ] && fix_res "$dir/res"
    touch "$dir/.unpacked"
  fi
  [ "$scope" = test ] && continue          # test AARs bring no resources to the app
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done < "$list"
cp "$list" "$aar_dir/.list"
# the project's own library keeps its resources in the app's res/: its R has the app's ids
packages+=(com.qualedex.component)

stub_apk=$(make_stub)

opts=()
[ -d "$app_res" ] && opts+=(-S "$app_res")   # first -S wins: the app's res overrides libraries'
opts+=("${res_dirs[@]}")
[ -d "$app_assets" ] && opts+=(-A "$app_assets")

rm -rf "$gen_dir"
mkdir -p "$gen_dir"
# -I twice: API 29's framework plus the stub of newer framework resources. aapt then warns
# "ResourceType W ... entry count inconsistent" (the stub's "android" package is bigger): harmless.
aapt_log=$build/aapt.log
if ! aapt package -f -m --auto-add-overlay --no-crunch \
    -M "$manifest" \
    -I "$framework_apk" -I "$stub_apk" \
    "${opts[@]}" \
    -J "$gen_dir" \
    -F "$res_apk" 2> "$aapt_log"; then
  grep -v -E 'ResourceType W|^warning: Package not found for resource' "$aapt_log" >&2 || true
  echo "android-res: aapt failed, see above (whole output: $aapt_log)" >&2
  exit 1
fi
grep -v -E 'ResourceType W|^warning: Package not found for resource' "$aapt_log" >&2 || true

# R classes of the libraries. aapt's --extra-packages would write a full copy of the app's R for
# each of them (70 MB of Java for ~30 packages); instead each library gets an R whose nested
# classes extend the app's, so library code's getstatic androidx/appcompat/R$attr.colorPrimary
# resolves to the app's field (the JVM looks fields up in superclasses), with the same ids.
app_r=$gen_dir/${app_package//.//}/R.java
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$app_r"
types=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$pkg" = "$app_package" ] && continue
  mkdir -p "$gen_dir/${pkg//.//}"
  {
    echo "/* generated by tools/android-res.sh: same ids as $app_package.R */"
    echo "package $pkg;"
    echo "public final class R {"
    echo "  private R() {}"
    for t in $types; do echo "  public static final class $t extends $app_package.R.$t {}"; done
    echo "}"
  } > "$gen_dir/${pkg//.//}/R.java"
done

mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$res_apk
android_custom_package=$app_package
EOF
echo "android-res: $(( ${#res_dirs[@]} / 2 )) AAR res dirs; R for $app_package and ${#packages[@]} library packages; $res_apk"
