#!/usr/bin/env bash
# Compiles src/main/java, stubs/libs and the generated R into the given folder with plain javac and prints the errors.
# Needs target/classpath.txt, which the Maven build (build/resources.sh) writes.
out=${1:?usage: build/check.sh OUTDIR}
mkdir -p "$out"
find src/main/java stubs/libs target/generated-sources/r -name '*.java' > "$out/files.txt"
javac -nowarn -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 10000 -proc:none -d "$out" \
  -cp "$(cat target/classpath.txt)" @"$out/files.txt" 2>&1 | grep -v '^Note:\|^warning:'
