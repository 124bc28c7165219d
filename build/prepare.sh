#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AndroidX / Material AARs, puts their classes on
# the class path, links the resources with Debian's aapt (R.java for the app and each library package,
# and target/resources.ap_ for Robolectric), and lays out the sources that pom.xml does not exclude.
# Usage: prepare.sh <target dir> <exclude list, one path under src/main/java per line>
set -euo pipefail
target=$1
excludes=${2:-}
base=$(cd "$(dirname "$0")/.." && pwd)
fwres=/usr/share/android-framework-res/framework-res.apk
aars=$target/aar-unpacked
mkdir -p "$aars" "$target/classes" "$target/generated-sources/r"

packages=()
res_args=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects three things in library resources
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g' {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's/(<attr name="android:[A-Za-z]+")\s+format="[^"]*"/$1/g' {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's/<attr\s+format="[^"]*"\s+(name="android:[A-Za-z]+")/<attr $1/g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's/"@id\//"@+id\//g' {} +
      # android:lStar (API 31, core 1.7+) is unknown to Debian's framework-res (API 29): drop it
      find "$dir/res" -name '*.xml' -exec perl -0pi -e 's/\s+android:lStar="[^"]*"//g; s/<attr name="android:lStar"\s*\/>//g' {} +
    fi
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" 2>/dev/null || true
    touch "$dir/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    packages+=("$pkg"); res_args+=(-S "$dir/res")
  fi
done

# "app" too: some files name the R class as app.R
packages+=(app)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" --extra-packages "$extra" \
  -I "$fwres" -F "$target/resources.ap_"

# The compiled source tree: src/main/java and the library stand-ins of stubs/, less the excluded files
# (symbolic links to the originals). The stand-in piano, stubs/standin, is test code.
src=$target/src-included
rm -rf "$src" "$target/standin-src"; mkdir -p "$src" "$target/standin-src"
cp -as "$base/src/main/java/." "$src/"
cp -as "$base/stubs/." "$src/"
mv "$src/standin" "$target/standin-src/"
while IFS= read -r line; do
  line=$(echo "$line" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//')
  [ -n "$line" ] && rm -rf "${src:?}/$line"
done <<< "$excludes"
exit 0
