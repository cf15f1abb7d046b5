#!/usr/bin/env bash
# Rewrites the android.support.* references of a classes.jar (or of a folder of classes) to
# androidx.* in place, with Google's jetifier (com.android.tools.build.jetifier:jetifier-processor,
# fetched by Maven into ~/.m2). For AARs built against the support library, e.g. SmartRefreshLayout
# v2. Idempotent: input with no android/support reference is left as it is.
# Usage: tools/jetify.sh <classes.jar | classes folder>
set -euo pipefail
target=${1:?usage: $0 <classes.jar | classes folder>}
version=1.0.0-beta10
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT

if [ -d "$target" ]; then
  grep -rqa --include='*.class' 'android/support/' "$target" || exit 0
  jar cf "$tmp/in.jar" -C "$target" .
else
  unzip -p "$target" '*.class' | grep -a 'android/support/' >/dev/null || exit 0
  cp "$target" "$tmp/in.jar"
fi

# the jetifier's class path, resolved by Maven from a throwaway pom
cat > "$tmp/pom.xml" <<POM
<project><modelVersion>4.0.0</modelVersion><groupId>jetify</groupId><artifactId>jetify</artifactId><version>1</version>
<dependencies><dependency><groupId>com.android.tools.build.jetifier</groupId><artifactId>jetifier-processor</artifactId><version>$version</version></dependency></dependencies></project>
POM
mvn -q -B -f "$tmp/pom.xml" dependency:build-classpath -Dmdep.outputFile="$tmp/cp.txt" >&2

cat > "$tmp/Jetify.java" <<'JAVA'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        p.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
JAVA
java -cp "$(cat "$tmp/cp.txt")" "$tmp/Jetify.java" "$tmp/in.jar" "$tmp/out.jar"

if [ -d "$target" ]; then
  unzip -qq -o "$tmp/out.jar" -d "$target"
else
  cp "$tmp/out.jar" "$target"
fi
