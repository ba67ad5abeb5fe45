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
# SmartRefreshLayout is built against the old support library: point its classes at the AndroidX
# and Material classes that took their place, as Android's jetifier would.
python3 - classes/com/scwang <<'PY'
import pathlib, struct, sys
names = [("android/support/annotation/", "androidx/annotation/"),
         ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
         ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
         ("android/support/v4/content/", "androidx/core/content/"),
         ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
         ("android/support/v4/view/", "androidx/core/view/"),
         ("android/support/v4/widget/", "androidx/core/widget/"),
         ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView")]
sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
for path in pathlib.Path(sys.argv[1]).rglob("*.class"):
    data = path.read_bytes()
    out, i, n, k = bytearray(data[:10]), 10, struct.unpack(">H", data[8:10])[0], 1
    while k < n:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for a, b in names:
                text = text.replace(a.encode(), b.encode())
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        k += 2 if tag in (5, 6) else 1
    path.write_bytes(bytes(out + data[i:]))
PY
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
