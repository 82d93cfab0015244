#!/bin/bash
# Unpacks the .aar packages that Maven cannot put on a classpath, and makes R with Debian's aapt.
# Called by the build (generate-sources) with the target folder and framework-res.apk.
set -e
target="$1"; framework="$2"; root="$(cd "$(dirname "$0")/.." && pwd)"

unpack() { # folder of .aar files, folder of classes
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name="$(basename "$aar" .aar)"; dir="$target/aar/$name"
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; fi
    done
  done
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

res=(-S "$root/src/main/res")
for lib in recyclerview-v7 drawee; do
  [ -d "$target/aar/$lib/res" ] && res+=(-S "$target/aar/$lib/res")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M "$root/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" -F "$target/resources.ap_" \
  --extra-packages com.dalvirex.baseproject:android.support.v7.recyclerview:com.facebook.drawee

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.example.iningke.huijulinyi
PROPS
