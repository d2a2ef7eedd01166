#!/bin/sh
# Run by Maven: puts the AARs' classes on the class path, makes R and the resource APK with aapt,
# and builds the native library stand-in.
set -e
cd target
mkdir -p gen classes lib
res= pkgs=
for a in dependency/*.aar; do
  d=${a%.aar}
  rm -rf "$d"
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi
  done
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m -J gen -M ../src/main/AndroidManifest.xml -S ../src/main/res $res --auto-add-overlay \
  --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk -F candies.apk
# The project's own Manifest.java is the one compiled.
rm gen/com/evvemex/candylejend/Manifest.java
gcc -shared -fPIC -o lib/libcandies.so ../stubs/candies.c
