#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# wrote target/aar/main.txt (runtime AARs) and target/aar/test.txt (all AARs), in class path order.
#  - unpacks every AAR; classes.jar (+ libs/*.jar) of runtime AARs -> target/classes,
#    of test-only AARs (androidx.test:monitor) -> target/test-classes
#  - compiles src/main/res + every AAR's res/ with Debian's aapt2 (package aapt) and links them
#    against framework-res.apk (API 29),
#    writes R.java for the app package and for every AAR package that has an R.txt
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
base="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
t="$base/target"
app_pkg=com.renrotor.civil_english_grammar
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt2 >/dev/null || { echo "aapt2 not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

x="$t/aar/x"; gen="$t/generated-sources/r"
rm -rf "$x" "$gen"; mkdir -p "$x" "$gen" "$t/classes" "$t/test-classes/com/android/tools"

split() { [ -f "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t main_aars < <(split "$t/aar/main.txt")
mapfile -t all_aars < <(split "$t/aar/test.txt")

unpack() { # aar -> dir (echo)
  local d="$x/$(basename "$1" .aar)"
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"; echo "$d"
}
classes_to() { # dir dest
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}

flat="$t/aar/flat"; rm -rf "$flat"; mkdir -p "$flat"
overlays=()   # aapt2 -R: the last conflicting resource given wins -> deepest dependency first, app last
pkgs=()
declare -A is_main=()
for a in "${main_aars[@]}"; do
  is_main["$a"]=1
  d=$(unpack "$a")
  classes_to "$d" "$t/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z="$flat/$(basename "$d").zip"
    aapt2 compile --dir "$d/res" -o "$z"
    overlays=(-R "$z" "${overlays[@]}")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
for a in "${all_aars[@]}"; do
  [ -n "${is_main[$a]:-}" ] && continue
  d=$(unpack "$a")
  classes_to "$d" "$t/test-classes"
done
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"

overlays+=(-R "$flat/app.zip")

assets="$base/src/main/assets"; [ -d "$assets" ] || { assets="$t/aar/assets"; mkdir -p "$assets"; }
extra=$(IFS=:; echo "${pkgs[*]}")

set -x
aapt2 link -o "$t/resources.ap_" \
  --manifest "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -A "$assets" \
  --java "$gen" \
  --extra-packages "$extra" \
  --auto-add-overlay \
  "${overlays[@]}"
set +x

cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$assets
android_resource_apk=$t/resources.ap_
android_custom_package=$app_pkg
P
echo "build-res: ${#main_aars[@]} runtime AARs, $(( ${#all_aars[@]} - ${#main_aars[@]} )) test-only AARs, R for $app_pkg + ${#pkgs[@]} packages"
