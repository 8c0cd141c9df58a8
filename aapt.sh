#!/bin/sh
# Makes R and target/app.ap_ from src/main/res and the resources of the AAR dependencies, and puts
# each AAR's classes into target/classes. $1: the ':'-joined AAR paths (maven-dependency-plugin).
set -e
mkdir -p target/aar target/classes target/generated-sources/r
res=""; pkgs=""
for aar in $(echo "$1" | tr ':' ' '); do
  name=$(basename "$aar" .aar)
  dir=target/aar/$name
  [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    pkgs="${pkgs:+$pkgs:}$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" \
  -I /usr/share/android-framework-res/framework-res.apk -M src/main/AndroidManifest.xml \
  -S src/main/res $res -J target/generated-sources/r -F target/app.ap_
