#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Called by maven-antrun-plugin in generate-sources.
#   $1 project basedir   $2 build dir (target)   $3 framework-res.apk (API 29, Debian android-framework-res)   $4 aapt
# Inputs written by maven-dependency-plugin:build-classpath in initialize:
#   target/aar-order.txt   ':'-separated paths of the compile-scope AARs, in pom declaration order
#   target/test-aars.txt   ':'-separated paths of all AARs of the test class path
# Produces:
#   target/aars/<artifactId>/...            each AAR unpacked (res/, R.txt, AndroidManifest.xml, classes.jar)
#   target/classes/**                       (fresh each build) content of every compile AAR's classes.jar + libs/*.jar (Maven puts no AAR on a class path)
#   target/test-classes/**                  same for the test-only AARs
#   target/generated-sources/r/**/R.java    app R + one R per library package (aapt --extra-packages)
#   target/resources.ap_                    binary resources apk that Robolectric loads (test_config.properties)
#   target/sources/**                       src/main/java and stubs/, less the files listed in excluded-sources.txt
set -euo pipefail
BASE=$1; OUT=$2; FW=$3; AAPT=${4:-aapt}
RDIR=$OUT/generated-sources/r
APK=$OUT/resources.ap_

# the compiled tree: first-commit files that don't compile yet stay out (excluded-sources.txt, one path a line)
rm -rf "$OUT/sources"; mkdir -p "$OUT/sources"
cp -r "$BASE/src/main/java/." "$BASE/stubs/." "$OUT/sources/"
if [ -f "$BASE/excluded-sources.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASE/excluded-sources.txt" | while read -r f; do rm -f "$OUT/sources/${f#src/main/java/}"; done
fi

read_list() { local f=$1; [ -s "$f" ] || return 0; { tr ':' '\n' < "$f"; echo; } | sed '/^$/d'; }   # (file has no final newline)

# unpack <aar> into target/<dir>/<artifactId> and its classes into <classes dir>; prints the unpack dir
unpack() {
  local aar=$1 into=$2 classes=$3
  local name; name=$(basename "$(dirname "$(dirname "$aar")")")   # .../<artifactId>/<version>/x.aar
  local d="$OUT/$into/$name"
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d" "$classes"
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes"; done
    # some classes.jar entries carry mode 000 (e.g. lifecycle-viewmodel 2.2.0): kotlinc then cannot see them
    chmod -R u+rwX,go+rX "$d" "$classes"
    # aapt 1 rejects a format on a framework attr re-declared in a styleable
    # (constraintlayout 2.0.1: <attr format="float" name="android:alpha"/> -> 'Attribute "android:alpha" has already been defined')
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    fi
    touch "$d/.unpacked"
  fi
  echo "$d"
}

# pin each view id a layout or menu declares to its number in app.ids.ResourceIds (R.id.x == ResourceIds.x)
GEN=$OUT/generated-res; rm -rf "$GEN"; mkdir -p "$GEN/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$BASE/src/main/res" | sed 's#@+id/##' | sort -u | while read -r n; do
    v=$(grep -oE "\b$n = [0-9]+;" "$BASE/src/main/java/app/ids/ResourceIds.java" | grep -oE "[0-9]+" | head -1 || true)
    if [ -n "$v" ]; then printf '  <public type="id" name="%s" id="0x%x"/>\n' "$n" "$v"; fi
  done
  echo '</resources>'; } > "$GEN/values/public.xml"
sed -e 's#<public type="id" name="\([^"]*\)".*#<item type="id" name="\1"/>#' "$GEN/values/public.xml" > "$GEN/values/ids.xml"

res_args=(-S "$GEN" -S "$BASE/src/main/res")
pkgs=()
while read -r aar; do
  d=$(unpack "$aar" aars "$OUT/aar-classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # every library whose R.txt is non-empty needs its own R class (its bytecode reads <pkg>.R$xxx fields)
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done < <(read_list "$OUT/aar-order.txt")

# test-aars.txt lists every AAR of the test class path: keep those that are not compile AARs (androidx.test:monitor, ...)
while read -r aar; do
  unpack "$aar" test-aars "$OUT/test-classes" > /dev/null
done < <(comm -13 <(read_list "$OUT/aar-order.txt" | sort) <(read_list "$OUT/test-aars.txt" | sort))
# androidx.test:monitor 1.8.0 is built with Kotlin 2.x: its META-INF/*.kotlin_module crashes kotlinc 1.6 (test-compile)
rm -f "$OUT"/test-classes/META-INF/*.kotlin_module

# a fresh class output: the AAR classes, and no app classes left from an earlier build
rm -rf "$OUT/classes" "$OUT/kotlin-classes"
cp -r "$OUT/aar-classes" "$OUT/classes"

extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$RDIR"; mkdir -p "$RDIR"
# -S order = priority (first wins): app res, then the AARs in pom order (dependents before dependencies)
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${res_args[@]}" \
  -J "$RDIR" \
  --extra-packages "$extra" \
  -F "$APK"
