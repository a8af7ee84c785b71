# Unpacks each AAR (classes onto the class path, test-only ones onto the test class path), compiles the app's and
# the libraries' resources with Debian's aapt into target/resources.ap_ and the R classes, and writes Robolectric's
# test_config.properties.
set -e
t=${1:-target}; rm -rf $t/aar $t/generated-sources/r; mkdir -p $t/aar $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
S=""; P=""
for f in $t/aars/*.aar $t/test-aars/*.aar; do
  n=$(basename $f .aar); mkdir -p $t/aar/$n; unzip -q -o $f -d $t/aar/$n
  case $f in $t/test-aars/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  unzip -q -o $t/aar/$n/classes.jar -d $out -x 'META-INF/*'
  if [ -d $t/aar/$n/res ] && [ $out = $t/classes ]; then S="$S -S $t/aar/$n/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$n/AndroidManifest.xml)"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages ${P#:}
cat > $t/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=asn.ark.amazfitwatches
EOP
