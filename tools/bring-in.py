#!/usr/bin/env python3
"""Brings files into the build: python3 tools/bring-in.py GLOB... (or -f FILE with one glob per line).
Globs are relative to src/main/java (`dir/**` = the whole folder). It rewrites the left-out list in pom.xml
(the <sync> fileset) as the shortest list of folders and files that are still left out."""
import fnmatch, os, re, sys
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
root, pom_path = os.path.join(top, 'src/main/java'), os.path.join(top, 'pom.xml')
FILESET = r'(<fileset dir="\$\{project.basedir\}/src/main/java">\n)(.*?)(\n *</fileset>)'
args = sys.argv[1:]
if args[:1] == ['-f']:
    args = [l.strip() for l in open(args[1]) if l.strip() and not l.startswith('#')]
files = sorted(os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(root) for f in fs)
pom = open(pom_path).read()
block = re.search(FILESET, pom, re.S).group(2)
def matches(p, pats):
    return any(fnmatch.fnmatch(p, x) or (x.endswith('/**') and p.startswith(x[:-2])) for x in pats)
old = re.findall(r'<exclude name="([^"]+)"/>', block)
included = {p for p in files if not matches(p, old) or matches(p, args)}
out = []
def walk(rel):
    for e in sorted(os.listdir(os.path.join(root, rel))):
        r = os.path.join(rel, e) if rel else e
        if os.path.isdir(os.path.join(root, r)):
            inside = [p for p in files if p.startswith(r + '/')]
            n = sum(p in included for p in inside)
            if n == 0: out.append(r + '/**')
            elif n < len(inside): walk(r)
        elif r not in included:
            out.append(r)
walk('')
lines = '\n'.join('                    <exclude name="%s"/>' % o for o in out)
open(pom_path, 'w').write(re.sub(FILESET, lambda m: m.group(1) + lines + m.group(3), pom, flags=re.S))
print('%d of %d files in the build; %d left-out lines' % (len(included), len(files), len(out)))
