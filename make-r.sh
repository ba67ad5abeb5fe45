#!/usr/bin/env bash
# Run by Maven in target/: unpacks the AARs (classes into classes/, resources for aapt) and makes R
# for the app and every library with Debian's aapt. $1 is the project folder.
set -e
base=$1
mkdir -p aar-x classes test-classes generated-sources/r
res=(); pkgs=()
for a in aar/*.aar; do
  n=$(basename "$a" .aar); d=aar-x/$n; rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$a" classes.jar 'res/*' AndroidManifest.xml -d "$d" || true
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  if [ -d "$d/res" ]; then
    # Debian's aapt takes ids only as <item type="id" .../>.
    find "$d/res" -name '*.xml' -exec sed -i -E 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$d/res")
  fi
  out=classes; [ "$n" = monitor ] && out=test-classes
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d "$out"
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
