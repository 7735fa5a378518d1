#!/usr/bin/env bash
# Links the app's res/assets with the AARs' res through Debian's aapt (packages aapt, android-framework-res):
# target/resources.ap_ for Robolectric, the R classes of the library packages, and the AARs' classes in target/classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-res $T/generated-sources/r $T/app-src
mkdir -p $T/aar-res $T/classes $T/generated-sources/r $T/classes/com/android/tools
# packages whose R the code reads but that have no AAR here (their stand-ins are in stubs/)
pkgs=com.tencent.qcloud.tuikit.tuichat:com.bigkoo.pickerview:androidx.navigation.ui:com.luck.picture.lib
res=()
for a in $T/aar/*.aar; do
    d=$T/aar-res/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d" classes.jar 'libs/*' 'res/*' AndroidManifest.xml 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/versions/*'
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt 10 wants <item type="id">, no format on android: attrs, and @+id for forward references
        find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g' {} +
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +
        res+=(-S "$d/res")
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I $FW --extra-packages "$pkgs" -J $T/generated-sources/r -F $T/resources.ap_
rm -f $T/generated-sources/r/com/wq/bdxq/R.java
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.wq.bdxq
PROPS
