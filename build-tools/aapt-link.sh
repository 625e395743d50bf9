#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (env vars set in pom.xml).
#  1. unzips each AAR copied by maven-dependency-plugin and puts its classes.jar (+ libs/*.jar) into target/classes
#     (test-scope AARs into target/test-classes), so kotlinc, javac and surefire see them;
#  2. drops res/*-v31 folders from the unpacked copies (API-31 framework attrs that the
#     API-29 framework-res.apk lacks; only core-splashscreen and material 1.6.0 have them);
#  3. runs Debian's aapt once: app res/ first, then one -S per AAR res/, --extra-packages
#     for every library package => R.java for app + libraries, and the resource apk (.ap_).
set -euo pipefail

: "${BASEDIR:?}" "${AAR_DIR:?}" "${R_DIR:?}" "${RES_APK:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

extract_jars() { # $1 = unpacked aar dir, $2 = destination classes dir
  local d=$1 dest=$2 j
  mkdir -p "$dest"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # keeps META-INF/*.kotlin_module (kotlinc needs them for top-level/extension functions)
    unzip -q -o "$j" -d "$dest"
  done
}

unpack_aar() { # $1 = .aar file -> prints unpacked dir (fresh copy each build)
  local f=$1 d=${1%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" -d "$d"
  echo "$d"
}

res_args=()
packages=()
shopt -s nullglob
for f in "$AAR_DIR"/main/*.aar; do
  d=$(unpack_aar "$f")
  extract_jars "$d" "$CLASSES_DIR"
  if [ -d "$d/res" ]; then
    rm -rf "$d"/res/*-v31 "$d"/res/*-v31-* "$d"/res/*-v32* "$d"/res/*-v33* "$d"/res/*-v34* "$d"/res/*-v35*
    # aapt2-only syntax that aapt v1 rejects (same meaning after rewriting):
    #  <id name="x"/>                          -> <item type="id" name="x"/>   (lifecycle, savedstate)
    #  <attr format="dimension" name="android:translationX"/> inside a styleable
    #                                          -> <attr name="android:translationX"/> (constraintlayout 2.1.x)
    #  <dimen name="x">30%</dimen>              -> <item name="x" type="dimen" format="fraction">30%</item> (material 1.6.0)
    #  forward references "@id/x" to an id declared later in the same layout (material 1.6.0
    #  timepicker/clock layouts)                -> "@+id/x"
    for x in "$d"/res/layout*/*.xml; do sed -i 's#"@id/#"@+id/#g' "$x"; done
    for x in "$d"/res/values*/*.xml; do
      sed -E -i -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
                -e '/<attr [^>]*name="android:[^"]*"[^>]*\/>/ s/ format="[^"]*"//' "$x"
    done
    if [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  fi
  # an R class for the library's package if it has resources or its code uses its own R
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -n "$pkg" ]; then
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || \
       { [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -a -c "${pkg//.//}/R\\$")" != 0 ]; }; then
      packages+=("$pkg")
    fi
  fi
done
for f in "$AAR_DIR"/test/*.aar; do
  d=$(unpack_aar "$f")
  extract_jars "$d" "$TEST_CLASSES_DIR"
done
# androidx.test:monitor 1.8.0 ships a Kotlin 1.9-format module file that kotlinc 1.7.22 cannot parse
rm -f "$TEST_CLASSES_DIR"/META-INF/*.kotlin_module

# androidx/cardview/R.java is the project's own (first-commit) file with fixed ids: aapt makes no other,
# and res/values/public.xml gives its resources exactly those ids
extra=$( { printf '%s\n' "${packages[@]}" | grep -vx 'androidx.cardview'; printf '%s\n' ${EXTRA_PACKAGES//:/ }; } | sort -u | paste -sd: -)
mkdir -p "$R_DIR" "$(dirname "$RES_APK")"
assets_args=()
[ -d "$APP_ASSETS" ] && assets_args=(-A "$APP_ASSETS")

# The ids of androidx/cardview/R.java (a first-commit file) must be the linked ones. aapt v1 takes fixed ids from
# <public> declarations, and then wants every type's id fixed (a type left free would take id 1, and aapt
# insists that the first type is attr unless ids 1..2 stay empty). So: link once to learn the types, then pin
# attr=3, color=5, dimen=6, style=0x12 (the cardview ids) with the cardview entries at their ids, every other
# type to the next free id from 4 on (ids 1 and 2 stay empty), in a generated public.xml.
PUB_DIR="$(dirname "$R_DIR")/public-res"
rm -rf "$PUB_DIR" "$R_DIR.pass1"; mkdir -p "$PUB_DIR/values" "$R_DIR.pass1"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  -S "$APP_RES" "${res_args[@]}" -J "$R_DIR.pass1" >/dev/null
python3 - "$R_DIR.pass1/$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1 | tr . /)/R.java" \
  "$BASEDIR/src/main/java/androidx/cardview/R.java" > "$PUB_DIR/values/public.xml" <<'PY'
import re, sys
order = ['anim', 'animator', 'attr', 'bool', 'color', 'dimen', 'drawable', 'font', 'id', 'integer', 'interpolator',
         'layout', 'menu', 'mipmap', 'plurals', 'raw', 'string', 'style', 'xml', 'array', 'fraction', 'transition']
def classes(path):
    cur, out = None, {}
    for line in open(path):
        m = re.search(r'public static final class (\w+)', line)
        if m:
            cur = m.group(1); out[cur] = []
        m = re.search(r'public static final int (\w+) ?= ?(\w+);', line)
        if m and cur:
            out[cur].append((m.group(1), m.group(2)))
    return out
app, card = classes(sys.argv[1]), classes(sys.argv[2])
fixed = {t: int(v[0][1]) >> 16 & 0xff for t, v in card.items() if t != 'styleable'}
ids, nxt = dict(fixed), 4
for t in order:
    if t in app and t not in ids:
        while nxt in fixed.values():
            nxt += 1
        ids[t] = nxt
        nxt += 1
print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for t, fields in app.items():
    if t == 'styleable':
        continue
    if t not in order:
        sys.exit('aapt-link.sh: no fixed id for resource type ' + t)
    if t in card:
        for name, value in card[t]:
            print('  <public type="%s" name="%s" id="0x%08x"/>' % (t, name.replace('_', '.') if t == 'style' else name, int(value)))
    else:
        print('  <public type="%s" name="%s" id="0x7f%02x0000"/>' % (t, fields[0][0], ids[t]))
print('</resources>')
PY
rm -rf "$R_DIR.pass1"

set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$APP_RES" -S "$PUB_DIR" "${res_args[@]}" \
  "${assets_args[@]}" \
  --extra-packages "$extra" \
  -J "$R_DIR" \
  -F "$RES_APK"
