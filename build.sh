#!/usr/bin/env bash
# ./build.sh [clean] [maven goals...]      default goal: test
# Prepares Android libraries and resources under target/android, links the sources that are not on
# kept-out.txt into target/src, then runs Maven.
# Needs: JDK 17, Maven, python3, Debian packages aapt + android-framework-res (installed if missing).
# M2_REPO=/path uses another local Maven repository.
set -euo pipefail
cd "$(dirname "$0")"
A=target/android
FW=/usr/share/android-framework-res/framework-res.apk           # API 29, from Debian
if [ "${1:-}" = clean ]; then rm -rf target; shift; fi
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mkdir -p "$A"

# 1. Android libraries -> $A/android-libs.jar (on the class path, system scope) + unpacked res/ folders
if [ ! -f "$A/android-libs.jar" ] || [ pom.xml -nt "$A/android-libs.jar" ] || [ android_deps.py -nt "$A/android-libs.jar" ]; then
  rm -rf "$A/artifacts" "$A/aar-res"
  python3 android_deps.py "$A"
fi

# 2. androidx.core's styleables name android:lStar (API 31), absent from API-29 framework-res:
#    a tiny extra "android" package declares it with its real id (0x01010647 on API 31+)
mkdir -p "$A/fw-extra/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$A/fw-extra/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > "$A/fw-extra/res/values/attrs.xml"
aapt package -f -x -M "$A/fw-extra/AndroidManifest.xml" -S "$A/fw-extra/res" -F "$A/fw-extra.apk"

# 3. R.java for the app and every library package, and the compiled resources for Robolectric;
#    the code also reads the app's resources through these packages' R
APP_R=net.renvivex.android.bo.activity.commons:net.renvivex.android.bo.activity.ui.commons:net.renvivex.english.android:net.renvivex.android.bo
rm -rf "$A/gen" && mkdir -p "$A/gen"
# shellcheck disable=SC2046
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $(sed 's/^/-S /' "$A/aar-res-dirs.txt") -A src/main/assets \
  -I "$FW" -I "$A/fw-extra.apk" -J "$A/gen" --extra-packages "$(cat "$A/aar-packages.txt"):$APP_R" \
  -F "$A/resources.ap_" 2>&1 | { grep -v 'ResourceType W' || true; }
[ -f "$A/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

# 4. The sources in the build: src/main/java less kept-out.txt (a path or a glob a line; # starts a comment)
python3 - <<'PY'
import fnmatch, os, shutil
out = [l.split('#')[0].strip() for l in open('kept-out.txt')]
out = [p for p in out if p]
shutil.rmtree('target/src', ignore_errors=True)
for root, _, files in os.walk('src/main/java'):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), 'src/main/java')
        if any(fnmatch.fnmatch(rel, p) or rel.startswith(p.rstrip('/') + '/') for p in out):
            continue
        os.makedirs(os.path.join('target/src', os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(root, f)), os.path.join('target/src', rel))
PY

# 5. Build and test
exec mvn -B ${M2_REPO:+-Dmaven.repo.local="$M2_REPO"} "${@:-test}"
