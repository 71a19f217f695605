#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars: their classes go on the class path
# (target/classes), their res/ is made readable for Debian's aapt 10. Then aapt builds R for the
# app's packages, tools/rlibs.py the libraries' R and the resource package that Robolectric loads.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
PKGS=$(cat tools/r-packages/*.txt | grep -v '^#' | tr '\n' ':')
RES=""
if [ "$(ls $T/aars)" != "$(cat $T/aar/.list 2>/dev/null)" ]; then
  rm -rf $T/aar $T/classes; mkdir -p $T/aar $T/classes
  for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar); d=$T/aar/$n
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 2>/dev/null || true
    done
    if [ -d "$d/res" ]; then
      python3 tools/aarres.py "$d/res"
    fi
  done
  ls $T/aars > $T/aar/.list
fi
LIBS=""
for d in $T/aar/*/; do
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  [ -d "$d/assets" ] && RES="$RES -A $d/assets"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && LIBS="$LIBS $p=$d/R.txt"
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $RES -A src/main/assets -I $FW --extra-packages "$PKGS" -F $T/resources.ap_
# aapt also writes a Manifest class in each package for the manifest's <permission>; the sources hold com.lantador's.
find $T/generated-sources/r -name Manifest.java -delete
python3 tools/rlibs.py $T/generated-sources/r $T/generated-sources/r/com/lantador/R.java $LIBS
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lantador\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
