#!/usr/bin/env bash
# Build step (called by pom.xml in generate-sources): unpacks the AARs that maven-dependency-plugin
# copied into target/aars, puts their classes on the class paths, and has Debian's aapt make the
# R classes and the resource APK that Robolectric loads.
set -euo pipefail
target=$(realpath -m "${1:-target}")
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "prepare.sh: $framework missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/aar"

res_dirs=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt 1 rejects three forms of newer AAR resources: filter a copy
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec perl -0pi -e \
        's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
         s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
         s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g' {} +
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    fi
    # classes of androidx.test's monitor belong to the tests only
    case "$name" in monitor-*) dest=$target/test-classes ;; *) dest=$target/classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest" -x 'META-INF/MANIFEST.MF'
    # Kotlin module files of one name (rxbinding 3's and 4's) would overwrite each other: each
    # AAR's is kept under its own name too, so kotlinc finds the top-level functions of both
    for m in $( { unzip -Z1 "$dir/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null || true; } ); do
      unzip -p "$dir/classes.jar" "$m" > "$dest/META-INF/${name}_$(basename "$m")"
    done
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# The app's resources, staged: aapt 1 knows no res/navigation, so graphs go in as res/xml
app_res=$target/res-app
rm -rf "$app_res" && cp -r src/main/res "$app_res"
if [ -d "$app_res/navigation" ]; then
  mkdir -p "$app_res/xml"
  for f in "$app_res"/navigation/*.xml; do
    sed 's/"@id\//"@+id\//g' "$f" > "$app_res/xml/$(basename "$f")"
  done
  rm -rf "$app_res/navigation"
fi
{ grep -rl '@navigation/' "$app_res" || true; } | xargs -r sed -i 's/@navigation\//@xml\//g'

gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S "$app_res" "${res_dirs[@]}" \
  --extra-packages "$extra" -I "$framework" -F "$target/resources.ap_"

# R.navigation: the same ids as the graphs staged under R.xml
app_r=$gen/com/priberix/chewyforvets/R.java
if [ -d src/main/res/navigation ]; then
  python3 - "$app_r" src/main/res/navigation <<'EOF'
import os, re, sys
path, navdir = sys.argv[1], sys.argv[2]
src = open(path).read()
xml = re.search(r'public static final class xml \{(.*?)\n    \}', src, re.S).group(1)
names = {os.path.splitext(f)[0] for f in os.listdir(navdir)}
fields = [l for l in xml.splitlines() if re.search(r'int (\w+)=', l) and re.search(r'int (\w+)=', l).group(1) in names]
block = '    public static final class navigation {\n' + '\n'.join(fields) + '\n    }\n'
src = src.rstrip()[:-1] + block + '}\n'
open(path, 'w').write(src)
EOF
fi

# R.ViewIds: R.id under the name two first-commit bindings import it by (app/binding/)
python3 - "$app_r" <<'EOF'
import re, sys
path = sys.argv[1]
src = open(path).read()
ids = re.search(r'public static final class id \{(.*?)\n    \}', src, re.S).group(1)
src = src.rstrip()[:-1] + '    public static final class ViewIds {' + ids + '\n    }\n}\n'
open(path, 'w').write(src)
EOF

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.priberix.chewyforvets
EOF
