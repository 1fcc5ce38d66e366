#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes) and runs Debian's aapt over
# src/main/res plus the libraries' res: R.java for the app and each library package, and target/app.ap_ for Robolectric.
set -euo pipefail
T=${1:-target}; X=$T/aar-x; GEN=$T/generated-sources/r
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$GEN" "$X"; mkdir -p "$GEN" "$X" $T/classes
res_args=(); pkgs=()
for f in $T/aar/*.aar; do
  d=$X/$(basename "$f" .aar)
  unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e '/name="android:/s/ format="[^"]*"//' \
      -e '/<attr name="android:lStar"\/>/d' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    res_args+=(-S "$d/res")
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" \
  -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} -F $T/app.ap_
find "$GEN" -name R.java -exec sed -i -E 's/^([[:space:]]*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' {} +
