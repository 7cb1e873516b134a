#!/bin/bash
# Unpacks the AAR dependencies, puts their classes beside the app's, and links all resources with aapt.
set -e
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/generated-sources/r
res=()
pk=(com.welterex.work.cswiwj)
for a in $t/aars/*.aar; do
  n=$(basename $a .aar)
  mkdir -p $t/aar/$n && unzip -q -o $a -d $t/aar/$n
  [ -f $t/aar/$n/classes.jar ] && unzip -q -o $t/aar/$n/classes.jar -d $t/classes
  if [ -d $t/aar/$n/res ] && [ -n "$(ls $t/aar/$n/res)" ]; then
    res+=(-S $t/aar/$n/res)
    pk+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$n/AndroidManifest.xml | head -1))
  fi
done
rm -rf $t/classes/META-INF
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay --custom-package com.welterex.work -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F $t/resources.ap_
