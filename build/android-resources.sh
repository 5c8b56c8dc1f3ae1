#!/bin/sh
# Unpacks the AAR dependencies that Maven copied to target/aar, puts their classes beside the app's
# compiled classes, and runs aapt over the app's and the libraries' resources to make R and resources.ap_.
set -e
T=target
RES=""
for aar in $T/aar/*/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; }
  [ -f "$dir/classes.jar" ] && { mkdir -p $T/classes; unzip -q -o "$dir/classes.jar" -d $T/classes; }
  [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ] && RES="$RES -S $dir/res"
done
for aar in $T/test-aar/*/*.aar; do
  mkdir -p $T/test-classes; unzip -q -o -p "$aar" classes.jar > $T/test-aar/classes.jar && unzip -q -o $T/test-aar/classes.jar -d $T/test-classes
done
# the pull-to-refresh apklib is a zip of src/ and res/
[ -d $T/apklib/lib ] || unzip -q -o $T/apklib/*.apklib -d $T/apklib/lib
ASSETS=""; [ -d src/main/assets ] && ASSETS="-A src/main/assets"
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -S $T/apklib/lib/res \
  $ASSETS -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages android.support.design:android.support.v7.appcompat:android.support.v7.recyclerview:cn.com.dravirex:cn.com.prinoto:cn.com.taldelio:com.handmark.pulltorefresh.library
