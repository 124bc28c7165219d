#!/usr/bin/env bash
# Developer check (not part of the build): compiles every file under src/main/java, excluded or
# not, and prints all Kotlin and Java errors, so that work on excluded files gets feedback.
# Usage: bash build/check.sh <build dir, e.g. /tmp/build-me> [grep pattern for the files to show]
# The build dir must have been prepared once by: mvn -q compile -Dbuild.dir=<build dir>
set -uo pipefail
out=$1; pattern=${2:-.}
base=$(cd "$(dirname "$0")/.." && pwd)
m2=~/.m2/repository
cp_file=$out/check-classpath.txt
[ -f "$cp_file" ] || (cd "$base" && mvn -q dependency:build-classpath -Dbuild.dir="$out" -Dmdep.outputFile="$cp_file" -Dmdep.includeScope=compile >/dev/null)
cp="$out/classes-libs:$(cat "$cp_file")"
if [ ! -d "$out/classes-libs" ]; then
  mkdir -p "$out/classes-libs"
  for j in "$out"/aar-unpacked/*/classes.jar; do unzip -qo "$j" -d "$out/classes-libs" 2>/dev/null; done
fi
all=$out/check-src; rm -rf "$all" "$out/check-kt" "$out/check-java"; mkdir -p "$all" "$out/check-kt" "$out/check-java"
cp -as "$base/src/main/java/." "$all/"
cp -as "$base/stubs/." "$all/" && rm -rf "$all/standin"
kc="$m2/org/jetbrains/kotlin/kotlin-compiler/2.1.21/kotlin-compiler-2.1.21.jar"
kcp="$kc:$(ls $m2/org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar):$(ls $m2/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar | head -1):$(ls $m2/org/jetbrains/kotlin/kotlin-script-runtime/2.1.21/*.jar | head -1):$(ls $m2/org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar | tail -1):$(ls $m2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar | head -1):$(ls $m2/org/jetbrains/annotations/13.0/*.jar)"
echo "== Kotlin"
java -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -Xjvm-default=all \
  -cp "$cp" -d "$out/check-kt" "$all" "$out/generated-sources/r" 2>&1 | grep -E "^/.*: error:" | sed "s|$all/||" | grep -E "$pattern"
kt_ok=$out/check-kt
[ -n "$(ls -A "$kt_ok" 2>/dev/null)" ] || kt_ok=$out/classes
echo "== Java (Kotlin classes from $kt_ok)"
find "$all" "$out/generated-sources/r" -name '*.java' > "$out/check-files.txt"
javac -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 -d "$out/check-java" -cp "$kt_ok:$cp" @"$out/check-files.txt" 2>&1 \
  | grep -E "^/.*\.java:[0-9]+: error" | sed "s|$all/||" | grep -E "$pattern"
exit 0
