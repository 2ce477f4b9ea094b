#!/usr/bin/env bash
# Build step (run by pom.xml in target/): unpacks each AAR that Maven copied to target/aar, puts its
# classes.jar into target/classes, and links its res with the app's through Debian's aapt, which
# writes com.asw.racer.R and, through --extra-packages, each library's R with the same ids.
set -e
base=$1 framework=$2
mkdir -p classes generated-sources/r test-classes/com/android/tools
res=(); pkgs=()
for f in aar/*.aar; do
  d=${f%.aar}
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*' 2>/dev/null || true
  if [ -d "$d/res" ]; then
    # aapt (v1) knows <item type="id">, not the <id> tag that newer AARs use.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --non-constant-id -J generated-sources/r \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F app.ap_
# Robolectric loads the linked resources and the manifest from here.
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.asw.racer\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
