#!/usr/bin/env python3
"""Developer tool (not part of the build): finds the largest set of files under src/main/java that
compile together, by compiling everything and leaving out each file with an error until none is left,
then writes the rest into pom.xml's build.excludes.
Usage: python3 build/fixpoint.py <build dir prepared by mvn -q compile -Dbuild.dir=...> [--write]"""
import glob, os, re, subprocess, sys

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = sys.argv[1]
src = os.path.join(base, 'src/main/java')
m2 = os.path.expanduser('~/.m2/repository')
subprocess.run(['bash', os.path.join(base, 'build/check.sh'), out, '^$'], capture_output=True)  # classpath and libs
cp = out + '/classes-libs:' + open(out + '/check-classpath.txt').read().strip()
def jar(pattern):
    return sorted(glob.glob(os.path.join(m2, pattern)))[-1]
kcp = ':'.join([jar('org/jetbrains/kotlin/kotlin-compiler/2.1.21/*.jar'), jar('org/jetbrains/kotlin/kotlin-stdlib/2.1.21/kotlin-stdlib-2.1.21.jar'),
                jar('org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar'), jar('org/jetbrains/kotlin/kotlin-script-runtime/2.1.21/*.jar'),
                jar('org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar'), jar('org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/*/kotlinx-coroutines-core-jvm-*.jar'),
                jar('org/jetbrains/annotations/13.0/*.jar')])
files = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs if f.endswith(('.java', '.kt')))
included = set(files)
gen = out + '/generated-sources/r'
rfiles = [os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith('.java')]

def failing(output):
    bad = set()
    for m in re.finditer(r'^(\S+?\.(?:java|kt)):\d+(?::\d+)?: error', output, re.M):
        path = os.path.abspath(m.group(1))
        if path.startswith(src + '/'):
            bad.add(os.path.relpath(path, src))
    return bad

while True:
    changed = False
    kt = [os.path.join(src, f) for f in sorted(included) if f.endswith('.kt')]
    java = [os.path.join(src, f) for f in sorted(included) if f.endswith('.java')]
    ktout = out + '/fix-kt'
    subprocess.run(['rm', '-rf', ktout, out + '/fix-java'])
    if kt:
        r = subprocess.run(['java', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect', '-jvm-target', '17',
                            '-Xjvm-default=all', '-cp', cp, '-d', ktout] + kt + java + rfiles, capture_output=True, text=True)
        bad = failing(r.stdout + r.stderr) & included
        if r.returncode != 0 and not bad:
            print(r.stdout[-3000:], r.stderr[-3000:]); sys.exit(1)
        if bad:
            print('kotlin leaves out:', *sorted(bad)); included -= bad; continue
    with open(out + '/fix-files.txt', 'w') as f:
        f.write('\n'.join(java + rfiles))
    r = subprocess.run(['javac', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-d', out + '/fix-java',
                        '-cp', ktout + ':' + cp, '@' + out + '/fix-files.txt'], capture_output=True, text=True)
    bad = failing(r.stdout + r.stderr) & included
    if r.returncode != 0 and not bad:
        print(r.stdout[-3000:], r.stderr[-3000:]); sys.exit(1)
    if not bad:
        break
    print('java leaves out:', *sorted(bad)); included -= bad

excluded = [f for f in files if f not in included]
print(f'{len(included)} files compile, {len(excluded)} stay out')
if '--write' in sys.argv:
    pom = os.path.join(base, 'pom.xml'); s = open(pom).read()
    s = re.sub(r'(<build.excludes>\n)(.*?)(\s*</build.excludes>)', lambda m: m.group(1) + ''.join('      ' + e + '\n' for e in excluded).rstrip('\n') + m.group(3), s, flags=re.S)
    open(pom, 'w').write(s)
else:
    print('\n'.join(excluded))
