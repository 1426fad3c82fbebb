#!/bin/bash
# AARs' classes to the class path; R and target/app.ap_ by aapt.
set -e
cd target
mkdir -p generated-sources/r
res=() packages=com.dknkf.qedfc.stin
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  [ -f $dir/classes.jar ] && unzip -qo $dir/classes.jar -d classes
  [ -d $dir/res ] || continue
  # aapt v1 knows no <id name/>, nor a format on android: attributes.
  v=$dir/res/values/values.xml
  [ -f $v ] && sed -i 's#<id name=#<item type="id" name=#; s#<attr format="[^"]*" name="android:#<attr name="android:#' $v
  res+=(-S $dir/res)
  packages+=:$(grep -o 'package="[^"]*"' $dir/AndroidManifest.xml | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $packages -J generated-sources/r -F app.ap_
