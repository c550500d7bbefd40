#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that Maven copied into
# target/aars, puts their classes on the class path (target/classes; androidx.test's into target/test-classes)
# and runs Debian's aapt over the app's res/ and every AAR's res/: the R classes (target/generated-sources/r)
# and the resources apk that Robolectric reads (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=()
pkgs=()
for kind in main test; do
  [ -d "$t/aars/$kind" ] || continue
  out=$t/classes
  [ "$kind" = test ] && out=$t/test-classes
  while IFS= read -r a; do
    d=$t/aar/$(echo "${a#"$t/aars/"}" | tr '/' '_')
    unzip -q -o "$a" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -q -o "$jar" -d "$out" -x 'META-INF/*' >/dev/null || [ $? -eq 11 ]   # 11: no file left after -x
    done
    if [ "$kind" = main ] && [ -d "$d/res" ]; then
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
  done < <(find "$t/aars/$kind" -name '*.aar' | sort)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$fw" \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/app.ap_"
