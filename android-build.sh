#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AAR dependencies that Maven copied to target/aar,
# puts their classes on the class path, and has Debian's aapt make R for the app and every library
# package, the resource APK, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # unpack <aar> <dir>: returns the library's package name on stdout
    local aar=$1 dir=$2
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1
}

res_args=() packages=()
for aar in "$target"/aar/main/*.aar; do
    dir=$target/aar/unpacked/$(basename "$aar" .aar)
    packages+=("$(unpack "$aar" "$dir")")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    [ -d "$dir/res" ] || continue
    # aapt 1 wants <item type="id"> where newer tools write <id>.
    { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
    # API 29's framework lacks android:lStar; support-compat's attributes clash with androidx.core's.
    { grep -rl 'android:lStar' "$dir/res" || true; } | xargs -r sed -i '/<attr name="android:lStar"/d'
    case $(basename "$aar") in support-compat-*) continue ;; esac
    res_args+=(-S "$dir/res")
done
for aar in "$target"/aar/test/*.aar; do
    [ -f "$target/aar/main/$(basename "$aar")" ] && continue
    dir=$target/aar/unpacked-test/$(basename "$aar" .aar)
    unpack "$aar" "$dir" > /dev/null
    unzip -q -o "$dir/classes.jar" -d "$target/test-classes"
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com.quanelio$' | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"

# androidx.core reads the lStar index under the framework attribute's name too.
for r in $(grep -rl 'ColorStateListItem_lStar' "$target/generated-sources/r"); do
    sed -i 's/^\(\s*public static final int ColorStateListItem_lStar\s*=\s*\([0-9]*\);\)/\1\n public static final int ColorStateListItem_android_lStar=\2;/' "$r"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.quanelio
PROPS
