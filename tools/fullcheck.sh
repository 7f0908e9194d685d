#!/bin/bash
# Run inside your worktree: compiles with EVERY file of src/main/java in the build (the pom is restored after),
# and prints the Kotlin compile errors, or if Kotlin is clean, the javac errors. Optional arg: a grep -E pattern
# of paths to keep (your area), e.g. 'tickets/|app/myrequests/'.
top=$(git rev-parse --show-toplevel); cd "$top" || exit 1
cp pom.xml /tmp/pom.$$ 
python3 - <<'PY'
import re
p=open('pom.xml').read()
p=re.sub(r'(<fileset dir="\$\{project.basedir\}/src/main/java">\n)(.*?)(\n *</fileset>)', lambda m:m.group(1)+'                    <exclude name="androidx/databinding/ViewDataBindingKtx.kt"/>\n                    <exclude name="app/api/Get*Continuation.java"/>'+m.group(3), p, flags=re.S)
open('pom.xml','w').write(p)
PY
mvn -B -q clean compile > /tmp/full.$$.log 2>&1
cp /tmp/pom.$$ pom.xml
grep -E '^\[ERROR\] (file:|/)' /tmp/full.$$.log | sed 's|.*app-src/||' | sort -u | grep -E "${1:-.}" 
echo "== total error lines: $(grep -cE '^\[ERROR\] (file:|/)' /tmp/full.$$.log)"
