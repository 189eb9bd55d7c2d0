#!/usr/bin/env bash
# Builds and runs the tests on a clean checkout; installs Debian's aapt and framework res where missing.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx6g -Xss4m}"
mvn -B test "$@"
