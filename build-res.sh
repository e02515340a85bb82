#!/usr/bin/env bash
# Run by Maven before compiling, with the build directory as its argument: unpacks the AAR
# dependencies (their classes onto the class paths, their res into the one aapt call), writes R.java
# and the resource package with Debian's aapt, and tells Robolectric where that package is.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")" && pwd)
pkg=com.Soltenia.Developer.photoeditor.AirForcePhotoEditor
res=(-S "$root/src/main/res")
pkgs=()
rm -rf "$out/aar"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
for kind in main test; do
  for aar in "$out/aars/$kind"/*.aar; do
    dir=$out/aar/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue   # the test list repeats the main one
    unzip -qo "$aar" -d "$dir"
    dest=$out/classes
    [ "$kind" = test ] && dest=$out/test-classes
    [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d "$dest"
    if [ "$kind" = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$root/src/main/assets" --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$out/resources.ap_" "$root/src/main/AndroidManifest.xml" "$pkg" \
  > "$out/test-classes/com/android/tools/test_config.properties"
