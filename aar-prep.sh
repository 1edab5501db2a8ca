#!/bin/sh
# Unpacks the AARs listed by dependency:list (target/aars.txt), puts their classes on the
# class path (compile scope -> target/classes, test scope -> target/test-classes), runs aapt
# once for R.java (app + every library package with resources) and the resource apk, and
# writes Robolectric's com/android/tools/test_config.properties.
set -eu
T=$PWD/target
PKG=com.sdm.rajasthan.rto.info
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res="-S src/main/res"; pkgs=""; i=0
grep ':aar:' "$T/aars.txt" | while IFS=: read -r g a t v scope path; do echo "$scope $path"; done > "$T/aar/list"
while read -r scope path; do
  i=$((i+1)); d="$T/aar/$i"
  unzip -q -o "$path" -d "$d"
  case $scope in test) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$out"
  done
  [ -d "$d/res" ] && res="$res -S $d/res"
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs${pkgs:+:}$p"
  fi
done < "$T/aar/list"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" $res -A src/main/assets \
  --extra-packages "$pkgs" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
