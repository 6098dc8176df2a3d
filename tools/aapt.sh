#!/usr/bin/env bash
# Does what the Android Gradle plugin would for this Maven build: puts each AAR's classes on the class path,
# generates R for the app and for every library package with Debian's aapt, writes the resource package that
# Robolectric's default resource mode loads, and the test_config.properties that points Robolectric at it.
# Usage: tools/aapt.sh <build directory>   (run by maven-antrun-plugin in generate-sources)
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
gen=$target/generated-sources/r
mkdir -p "$aars" "$target/classes" "$gen" "$target/test-classes/com/android/tools"
res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unpacked" ]; then
    unzip -qo "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -x 'META-INF/MANIFEST.MF' -d "$target/classes"; done
    # this aapt reads no <id name="x"/> lines in values
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
    touch "$dir/.unpacked"
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$package" ] && packages+=("$package")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.bluetooth.connect.auto.pairing.bluetooth.scanner
PROPS
