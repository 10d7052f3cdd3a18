#!/usr/bin/env bash
# Compiles the resources: src/main/res and every AAR's res/ (target/aars/*/res, rewritten by aar-res.py) with aapt2
# against Debian's framework-res.apk, links them with src/main/AndroidManifest.xml into target/resources.ap_ and
# makes one R class for the app's package and for every other package that needs one (each library, each R that the
# code imports or holds), compiled into target/classes. Writes Robolectric's test_config.properties.
# Usage: build/resources.sh TARGET_DIR AAPT2
set -euo pipefail
target=$1
aapt2=$2
framework=/usr/share/android-framework-res/framework-res.apk
out=$target/resources.ap_
props=$target/test-classes/com/android/tools/test_config.properties

# every library's package, every R package that the code imports, and the packages of the R classes in the tree
packages=$( { for m in "$target"/aars/*/AndroidManifest.xml; do
                [ -d "$(dirname "$m")/res" ] && grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2; done
              grep -rh '^import .*\.R;\?$' src/main/java | sed 's/^import //;s/;$//;s/\.R$//'
              find src/main/java -name R.java | sed 's#^src/main/java/##;s#/R.java$##;s#/#.#g'
              python3 - <<'PY'
# R classes named in full (pkg.R.string.x), and the package's own R where a file uses R unimported
import os, re
T = r'\.(?:anim|animator|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|navigation|plurals|raw|string|style|styleable|xml)\.'
for root, _, files in os.walk('src/main/java'):
    for f in files:
        if f.endswith(('.kt', '.java')):
            t = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            for m in re.finditer(r'\b([a-z]\w*(?:\.[a-z]\w*)+)\.R' + T, t):
                print(m.group(1))
            if re.search(r'(?<![\w.])R' + T, t) and not re.search(r'^import [\w.]+\.R;?\s*$', t, re.M):
                pm = re.search(r'^package ([\w.]+)', t, re.M)
                if pm:
                    print(pm.group(1))
PY
            } | grep -v '^android$' | sort -u | paste -sd: )

if [ -f "$out" ] && [ -f "$props" ] && [ "$packages" = "$(cat "$target/r-packages.txt" 2>/dev/null)" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml build/aar-res.py build/resources.sh \
    $target/aars -newer "$out" -print -quit)" ]; then
  echo "resources: up to date"
  exit 0
fi

chmod +x "$aapt2"
if [ "$(uname -m)" != x86_64 ] || [ -n "${AAPT2_QEMU:-}" ]; then
  # Maven serves aapt2 for x86-64 Linux only: elsewhere it runs under qemu-user with Debian's x86-64 libraries.
  printf '#!/bin/sh\nexec qemu-x86_64 -L /usr/x86_64-linux-gnu -E LD_LIBRARY_PATH=/usr/x86_64-linux-gnu/lib "%s" "$@"\n' \
    "$(readlink -f "$aapt2")" > "$target/aapt2-qemu"
  chmod +x "$target/aapt2-qemu"
  aapt2=$target/aapt2-qemu
fi
python3 build/aar-res.py "$target"
compiled=$target/res-compiled
rm -rf "$compiled" "$target/generated-sources/r"
mkdir -p "$compiled" "$target/generated-sources/r"
libs=()
for d in "$target"/aar-res/*; do
  n=$(basename "$d")
  "$aapt2" compile --dir "$d" -o "$compiled/$n.zip"
  libs+=(-R "$compiled/$n.zip")
done
"$aapt2" compile --dir src/main/res -o "$compiled/app.zip"

rm -f "$out"
"$aapt2" link -o "$out" -I "$framework" --manifest src/main/AndroidManifest.xml -A src/main/assets \
  --java "$target/generated-sources/r" --non-final-ids --auto-add-overlay --extra-packages "$packages" \
  "${libs[@]}" -R "$compiled/app.zip" 2>&1 | grep -v 'warn: generated id' || true
[ -f "$out" ] || { echo "aapt2 link failed"; exit 1; }

mkdir -p "$target/classes"
find "$target/generated-sources/r" -name R.java > "$target/r-sources.txt"
javac -nowarn -encoding UTF-8 -source 17 -target 17 -d "$target/classes" @"$target/r-sources.txt"

echo "$packages" > "$target/r-packages.txt"
mkdir -p "$(dirname "$props")"
cat > "$props" <<EOF
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=com.lorretor.lorsazo_android
EOF
