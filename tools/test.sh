#!/usr/bin/env bash
# Installs what a clean machine lacks (Debian's aapt v1 and framework-res.apk), then builds and runs the tests.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
mvn -B test "$@"
