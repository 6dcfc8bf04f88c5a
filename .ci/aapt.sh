#!/bin/bash
set -euo pipefail
cd "$(dirname "$0")/.."
T=target X=target/aar G=target/generated-sources/r
APP=com.jidouauto.projection.sender
rm -rf $X $G && mkdir -p $X $G $T/classes $T/test-classes/com/android/tools
main=$(tr ':' '\n' < $T/aars.txt)
res=() pk=() i=0
for a in $(tr ':' '\n' < $T/aars-test.txt); do
  d=$X/$((i++)) out=$T/test-classes
  grep -qxF "$a" <<< "$main" && out=$T/classes
  unzip -qo "$a" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $out
  done
  [ $out = $T/classes ] || continue
  if [ -d $d/res ] || [ -s $d/R.txt ]; then
    pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)")
  fi
  [ -d $d/res ] || continue
  find $d/res -path '*/values*/*.xml' -exec perl -pi -e \
    's#<id\s+(name="[^"]*")\s*/>#<item type="id" $1/>#g; s{<attr\b[^>]*name="android:[^>]*>}{$&=~s/\s+format="[^"]*"//r}ge' {} +
  res+=(-S $d/res)
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pk[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $G -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" $APP > $T/test-classes/com/android/tools/test_config.properties
