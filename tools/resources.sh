#!/usr/bin/env bash
# Opens the AARs that maven-dependency-plugin copied into target/aar and target/test-aar:
# their classes.jar (and libs/*.jar) go into target/classes, so that they are on the class
# path of the build and of the tests; their res/ and the app's res/ go to Debian's aapt, which
# makes R.java for com.lorbedor and every library package, and the resources package that
# Robolectric reads (through com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "resources.sh: $framework is missing (apt-get install aapt android-framework-res)" >&2; exit 1; }

mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aar/*.aar "$target"/test-aar/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aar-open/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        case "$aar" in
            */test-aar/*) out="$target/test-classes" ;;
            *) out="$target/classes" ;;
        esac
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            # exit 11: the jar holds nothing but META-INF (support-v4's umbrella)
            [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out" -x 'META-INF/*' >/dev/null || [ $? -eq 11 ]; }
        done
    fi
    case "$aar" in */test-aar/*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$package" ] && packages+=("$package")
    fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# the libraries' assets are packed with the app's, as Android's build merges them (RichEditor's editor.html)
for dir in "$target"/aar-open/*/assets; do
    if [ -n "$(ls -A "$dir" 2>/dev/null)" ]; then assets+=(-A "$dir"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" "${assets[@]}" \
    -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$target/resources.ap_
android_custom_package=com.lorbedor
EOT

# the stand-in server's certificate for 127.0.0.1 (its file store's https://), made on this machine; the
# tests and the start command take it as the JVM's key store and trust store (pom.xml)
[ -f "$target/loopback.p12" ] || keytool -genkeypair -alias loopback -keyalg RSA -keysize 2048 -validity 3650 \
    -dname CN=127.0.0.1 -ext san=ip:127.0.0.1 -keystore "$target/loopback.p12" -storetype PKCS12 -storepass lorbedor
