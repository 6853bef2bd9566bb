#!/usr/bin/env bash
# Unpacks the support AARs into target/classes and runs Debian's aapt over the app's res/ and
# theirs: it writes R.java to target/generated-sources/r and the resource apk that Robolectric
# loads to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
out=target/generated-sources/r
apk=target/resources.ap_
if [ -f "$apk" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml target/aar -newer "$apk" 2>/dev/null | head -1)" ]; then
  exit 0
fi
mkdir -p "$out" target/classes target/aar-x
res=() pkgs=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar-x/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -x "META-INF/*" -d target/classes > /dev/null || [ $? -eq 11 ]
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" \
  ${extra:+--extra-packages "$extra"} -F "$apk"
