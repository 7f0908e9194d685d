#!/usr/bin/env python3
"""Which left-out files the app's roots reach (by imports, same-package names, qualified names). Run in a worktree."""
import re,os,sys,collections
root='src/main/java'
files={}
for d,_,fs in os.walk(root):
    for f in fs:
        if f.endswith(('.java','.kt')): files[os.path.relpath(os.path.join(d,f),root)]=open(os.path.join(d,f),errors='replace').read()
fq=collections.defaultdict(set)  # fqn -> files
pkgof={}
simple_by_pkg=collections.defaultdict(lambda: collections.defaultdict(set))
for p,t in files.items():
    m=re.search(r'^\s*package\s+([\w.]+)',t,re.M); pk=m.group(1) if m else ''
    pkgof[p]=pk
    names=set(re.findall(r'^(?:[\w@ ]*\s)?(?:class|interface|object|enum|@interface)\s+([A-Z]\w*)',t,re.M))
    names.add(os.path.basename(p).rsplit('.',1)[0])
    if p.endswith('.kt'):
        names.add(os.path.basename(p)[:-3]+'Kt')
        # top-level functions/vals in kt: register as pkg-level members
        for fn in re.findall(r'^(?:(?:internal|public|private|inline|suspend|const|operator|infix)\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)',t,re.M):
            simple_by_pkg[pk]['fn:'+fn].add(p)
    for n in names:
        fq[pk+'.'+n].add(p); simple_by_pkg[pk][n].add(p)
def deps(p):
    t=files[p]; pk=pkgof[p]; out=set()
    toks=set(re.findall(r'\b[A-Za-z_]\w*\b',re.sub(r'//[^\n]*|/\*.*?\*/','',t,flags=re.S)))
    for imp in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+(?:\.\*)?)',t,re.M):
        if imp.endswith('.*'):
            for n,f in simple_by_pkg.get(imp[:-2],{}).items():
                if n.split(':')[-1] in toks: out|=f
        else:
            parts=imp.split('.')
            for i in range(len(parts),0,-1):
                k='.'.join(parts[:i])
                if k in fq: out|=fq[k]; break
            if len(parts)>1:
                out|=simple_by_pkg.get('.'.join(parts[:-1]),{}).get('fn:'+parts[-1],set())
    imported=set(i.split('.')[-1] for i in re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)',t,re.M) if not i.endswith('*'))
    for n,f in simple_by_pkg.get(pk,{}).items():
        if n.split(':')[-1] in toks and n not in imported: out|=f
    for q in re.findall(r'\b((?:[a-z]\w*\.)+\w+)',t):
        if q in fq: out|=fq[q]
    out.discard(p); return out
left=set(open(sys.argv[1]).read().split()) if len(sys.argv)>1 else set(files)
roots=[p for p in files if re.search(r'ui/args/FragmentArgsInjector\.java$|androidx/databinding/DataBinderMapperImpl\.java$|MfcApplication\.java$|main_activity/MainActivity\.kt$|NotificationBroadcastReceiver|BootCompleteReceiver|firebase/MessagingService',p)]
seen=set(); q=list(roots); par={}
while q:
    p=q.pop()
    if p in seen: continue
    seen.add(p)
    for d in deps(p):
        if d not in seen: par.setdefault(d,p); q.append(d)
r=sorted(x for x in seen if x in left)
print('\n'.join(r))
print('== roots',roots,file=sys.stderr)
print('== reached left-out',len(r),'of',len(left),file=sys.stderr)
