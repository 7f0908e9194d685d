#!/bin/bash
# Compiles the build as it will be at the join: the files in the build now plus every left-out file that the app's
# roots reach (MainActivity, MfcApplication, the receivers, MessagingService; tools/reach.py), with javac's error
# limit raised; the pom is restored after. Prints the errors (Kotlin's, or javac's once Kotlin is clean).
# Optional arg: a grep -E pattern of paths to keep.
top=$(git rev-parse --show-toplevel); cd "$top" || exit 1
cp pom.xml /tmp/pom.$$
LEFT=/tmp/left.$$ python3 - <<'PY'
import re,os,subprocess
p=open('pom.xml').read()
head,rest=p.split('<fileset dir="${project.basedir}/src/main/java">',1)
block,tail=rest.split('</fileset>',1)
ex=re.findall(r'<exclude name="([^"]+)"/>',block)
def g2r(g): return re.compile('^'+re.escape(g).replace(r'\*\*/','(.*/)?').replace(r'\*\*','.*').replace(r'\*','[^/]*')+'$')
rs=[g2r(g) for g in ex]
left=[]
for root,_,fs in os.walk('src/main/java'):
    for f in fs:
        rel=os.path.relpath(os.path.join(root,f),'src/main/java')
        if any(r.match(rel) for r in rs): left.append(rel)
open(os.environ['LEFT'],'w').write('\n'.join(left))
reach=set(subprocess.run(['python3','tools/reach.py',os.environ['LEFT']],capture_output=True,text=True).stdout.split())
keep_out=sorted(set(left)-reach|{'androidx/databinding/ViewDataBindingKtx.kt'})
block='\n'+''.join('                    <exclude name="%s"/>\n'%x for x in keep_out)+'                  '
p=head+'<fileset dir="${project.basedir}/src/main/java">'+block+'</fileset>'+tail
p=p.replace('<configuration><release>17</release></configuration>','<configuration><release>17</release><compilerArgs><arg>-Xmaxerrs</arg><arg>20000</arg></compilerArgs></configuration>')
open('pom.xml','w').write(p)
PY
mvn -B -q clean compile > /tmp/full.$$.log 2>&1
cp /tmp/pom.$$ pom.xml
grep -E '^\[ERROR\] (file:|/)' /tmp/full.$$.log | sed 's|.*app-src/||' | sort -u | grep -E "${1:-.}"
echo "== total error lines: $(grep -E '^\[ERROR\] (file:|/)' /tmp/full.$$.log | sort -u | wc -l)"
