#!/bin/bash
# Resource step of the build (run by maven-antrun-plugin in generate-sources):
# unpacks the AndroidX AARs that maven-dependency-plugin copied, puts their classes on the
# compile path, compiles the app's, the model library's and the AARs' resources with aapt
# into one id space, writes an R class for each package, and tells Robolectric where they are.
set -euo pipefail
T=$(realpath "$1")
ROOT=$(pwd)
MANIFEST="$ROOT/src/main/AndroidManifest.xml"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r"

RES_ARGS=(-S "$ROOT/src/main/res")
PACKAGES="br.com.syrotix.genericmodel"
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
      # Debian's aapt (v1) reads these three forms only in their older spelling.
      find "$dir/res" -name '*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
        -e 's|"@id/|"@+id/|g' {} +
    fi
  fi
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    PACKAGES="$PACKAGES:$pkg"
  fi
done

aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${RES_ARGS[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$PACKAGES"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=br.com.syrotix.gourmet
PROPS
