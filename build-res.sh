#!/bin/bash
# Unpacks each AAR's classes into target/classes and links all resources with Debian's aapt into
# R (for com.altavan, com.example.novelaarmerge and each library package) and target/resources.ap_.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
resargs=(); pkgs=(com.example.novelaarmerge)
for f in $T/aar/*.aar; do d=$T/aar/$(basename $f .aar); [ -d $d ] || unzip -qo $f -d $d; done
# Debian's aapt refuses a format on a framework attribute inside declare-styleable
sed -i -E 's/<attr format="[a-z|]+" name="(android:[A-Za-z]+)"/<attr name="\1"/g' $T/aar/*/res/values/values.xml
for d in $T/aar/*/; do
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x "META-INF/*" 2>/dev/null || true)
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then resargs+=(-S $d/res); pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.altavan
P
