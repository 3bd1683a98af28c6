#!/usr/bin/env bash
# Unpacks the AAR dependencies copied to target/aar-files: their classes go to target/classes,
# their res/ beside them; then aapt builds R and the resource package Robolectric loads.
set -euo pipefail
t=target
# nothing to redo when the resources and dependencies are older than the last run
[ -f $t/resources.ap_ ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml -newer $t/resources.ap_)" ] && exit 0
rm -rf $t/aar $t/generated-sources/r; mkdir -p $t/aar $t/classes $t/generated-sources/r
pkgs=()
for f in $t/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar); mkdir -p "$d"
  unzip -qo "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/MANIFEST.MF' || true; }
  if [ -d "$d/res" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    # aapt of API 29 knows ids only as <item type="id"> and has no android:lStar
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -e 's#<id name="\([^"]*\)"[^/]*/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
    echo "$d/res" >> $t/aar-res.txt
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}"):app:app.ads
res=(); while read -r r; do res+=(-S "$r"); done < $t/aar-res.txt; rm $t/aar-res.txt
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
