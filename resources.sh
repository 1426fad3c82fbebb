#!/bin/bash
# Puts the AARs' classes on the class path and makes R and target/app.ap_ with aapt.
set -e
cd target
mkdir -p classes generated-sources/r
libs=() packages=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  [ -f $dir/classes.jar ] && unzip -qo $dir/classes.jar -d classes
  [ -d $dir/res ] || continue
  # aapt v1 knows no <id name/> in values, nor a format on an android: attribute.
  find $dir/res -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#; s#<attr format="[^"]*" (name="android:)#<attr \1#' {} +
  libs+=(-S $dir/res)
  packages+=($(grep -o 'package="[^"]*"' $dir/AndroidManifest.xml | cut -d'"' -f2))
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${libs[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J generated-sources/r -F app.ap_
