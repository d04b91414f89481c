#!/bin/bash
# jetify Durban, unpack AAR classes into target/classes, compile and link resources with Debian's aapt2
set -e
cd "$(dirname "$0")/.."
A2=/usr/lib/android-sdk/build-tools/debian/aapt2
T=target
# nothing to do when the linked resources are newer than every resource, the manifest and the AARs
if [ -f $T/app.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aar -newer $T/app.ap_ -print -quit)" ]; then exit 0; fi
rm -rf $T/flat $T/generated-sources/r; mkdir -p $T/flat $T/generated-sources/r $T/classes
pk=""; links=""
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n; rm -rf $d; mkdir -p $d
  # Durban is built on the old support library: the jetifier (class path in $1) turns it to androidx, once
  case $n in durban-*) java -cp "$1" .ci/Jetify.java $f $f.x; if [ -f $f.x ]; then mv $f.x $f; fi;; esac
  (cd $d && unzip -qo ../$n.aar)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' 2>/dev/null || true)
  for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo ../../$j -x 'META-INF/*' 2>/dev/null || true); done
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    $A2 compile --dir $d/res -o $T/flat/$n.zip
    links="$links -R $T/flat/$n.zip"
    pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
$A2 compile --dir src/main/res -o $T/flat/app.zip
$A2 link -o $T/app.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --auto-add-overlay --extra-packages ${pk#:}:com.veltelor.framework:com.veltelor.ikai.pay $links $T/flat/app.zip
# com/bridelix/cloud/Manifest.java is kept in the tree: aapt2 must not write a second one
rm -f $T/generated-sources/r/com/bridelix/cloud/Manifest.java
