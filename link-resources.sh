#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to TARGET/aar, puts their classes in TARGET/classes, and links
# src/main/res with their res/ by Debian's aapt: R for the app and for each library, and TARGET/app.ap_,
# which Robolectric reads through com/android/tools/test_config.properties.
# Usage: link-resources.sh TARGET TARGET_SDK
set -euo pipefail
cd "$(dirname "$0")"
target=$1
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S src/main/res)
packages=()
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ]; then
        # aapt 1 reads <id name="x"/> in values as an error.
        { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
        res+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version "$2" \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$target/generated-sources/r" -F "$target/app.ap_"
echo "android_resource_apk=$target/app.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
