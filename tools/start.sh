#!/usr/bin/env bash
# Starts the program: builds it, starts the server's stand-in (stubs/server) as a process on
# 127.0.0.1:${PORT:-8808}, then runs the app inside Robolectric from the manifest's launcher against
# it (src/test/java/com/qualedex/application/AppStart.java). Prints the main screen's texts and
# writes target/start-screen.png. The server is stopped on exit.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8808}

# Debian's aapt (v1) and API 29 framework resources, as .ci/run installs them
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res >/dev/null
fi

mvn -B -ntp -q test-compile
version=$(sed -n 's|.*<artifactId>fastjson</artifactId><version>\([^<]*\)</version>.*|\1|p' pom.xml | head -1)
fastjson=${M2_REPO:-$HOME/.m2/repository}/com/alibaba/fastjson/$version/fastjson-$version.jar

java -cp "target/test-classes:target/classes:$fastjson" stubserver.StubServer "$port" &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 50); do
  (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
  sleep 0.2
done

mvn -B -ntp -q test -Dtest=AppStart -Dk3.server="http://127.0.0.1:$port"
