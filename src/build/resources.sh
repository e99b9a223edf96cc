#!/bin/sh
# Unpacks the AARs that Maven resolved (their paths are in target/aars-*.txt), puts their classes on
# the class path, merges their resources with the app's through aapt (which writes R for the app and
# each library package) and tells Robolectric where the manifest, assets and resource APK are.
set -e
T=target
rm -rf $T/aars $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
n=0
res=""
pkgs=""
unpack() {
    n=$((n + 1))
    d=$T/aars/$(printf %02d $n)-$(basename "$1" .aar)
    unzip -qo "$1" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
}
compile=$(tr ':' ' ' < $T/aars-compile.txt)
for a in $compile; do
    unpack "$a" $T/classes
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$pkgs:" in *":$p:"*) ;; *) pkgs="$pkgs:$p" ;; esac
done
for a in $(tr ':' ' ' < $T/aars-test.txt); do
    case " $compile " in *" $a "*) ;; *) unpack "$a" $T/test-classes ;; esac
done
echo "$res --extra-packages ${pkgs#:}" > $T/aapt-args.txt
aapt package -f -m -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res $res --auto-add-overlay --extra-packages "${pkgs#:}" -A src/main/assets \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.sylavex
EOF
