#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars: their classes go on the class path
# (target/classes), their res/ is made readable for Debian's aapt 10. Then aapt builds R for the
# app's packages, tools/rlibs.py the libraries' R and the resource package that Robolectric loads.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r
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
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && LIBS="$LIBS $p=$d/R.txt"
done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $RES -A src/main/assets -I $FW --extra-packages "$PKGS" -F $T/resources.ap_
python3 tools/rlibs.py $T/generated-sources/r $T/generated-sources/r/com/lantador/R.java $LIBS
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lantador\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
# aapt 10 knows no navigation resource type: graphs live in res/xml, and each R class gets a
# navigation class holding the ids of the xml files whose root is <navigation>.
NAVS=$(grep -l '^<navigation' src/main/res/xml/*.xml 2>/dev/null | xargs -r -n1 basename | sed 's/\.xml$//' | tr '\n' ' ')
[ -n "$NAVS" ] && python3 - $T/generated-sources/r $NAVS <<'PY'
import os, re, sys
root, navs = sys.argv[1], set(sys.argv[2:])
for d, _, fs in os.walk(root):
    if 'R.java' not in fs: continue
    p = os.path.join(d, 'R.java'); s = open(p).read()
    m = re.search(r'public static final class xml \{(.*?)\n    \}', s, re.S)
    if not m or 'class navigation' in s: continue
    ids = [l for l in m.group(1).split('\n') if re.search(r' int (\w+)=', l) and re.search(r' int (\w+)=', l).group(1) in navs]
    s = s.replace(m.group(0), m.group(0) + '\n    public static final class navigation {' + '\n'.join([''] + ids) + '\n    }', 1)
    open(p, 'w').write(s)
PY
true
