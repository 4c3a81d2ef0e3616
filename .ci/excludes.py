#!/usr/bin/env python3
# Rewrites the compiler <excludes> in pom.xml: every first-commit package dir not listed in
# .ci/built.txt (one package dir or file per line; '!file' keeps one file of a built dir out) is
# excluded, collapsed to the coarsest pattern that keeps out no built dir. Run from the project root.
import os,re,sys
root=os.getcwd()
src=root+'/src/main/java'
gen=root+'/target/generated-sources/r'
rdirs=[os.path.relpath(d,gen) for d,_,fs in os.walk(gen) if 'R.java' in fs]
lines=[l.strip() for l in open(root+'/.ci/built.txt') if l.strip() and not l.startswith('#')]
built=[l for l in lines if not l.startswith('!')]
held=[l[1:] for l in lines if l.startswith('!')]  # files kept out inside a built dir
dirs=set()
for d,_,fs in os.walk(src):
    if any(f.endswith('.java') for f in fs): dirs.add(os.path.relpath(d,src))
def isbuilt(d): return any(d==b or d.startswith(b+'/') for b in built if not b.endswith('.java'))
def has_built_below(d): return any(r==d or r.startswith(d+'/') for r in rdirs) or any(b==d or b.startswith(d+'/') or (b.endswith('.java') and b.startswith(d+'/')) for b in built)
pats=[]
def walk(d):
    # d: relative dir
    if isbuilt(d): return
    if not has_built_below(d):
        pats.append(d+'/**'); return
    full=os.path.join(src,d)
    for f in sorted(os.listdir(full)):
        p=os.path.join(full,f)
        rel=os.path.join(d,f) if d else f
        if os.path.isdir(p): walk(rel)
        elif f.endswith('.java') and rel not in built: pats.append(rel)
for top in sorted(os.listdir(src)): walk(top)
pats+=[h+'/**' if os.path.isdir(os.path.join(src,h)) else h for h in held]
pom=open(root+'/pom.xml').read()
body=''.join('            <exclude>%s</exclude>\n'%p for p in pats)
pom=re.sub(r'<excludes>.*?</excludes>','<excludes>\n'+body+'          </excludes>',pom,count=1,flags=re.S)
open(root+'/pom.xml','w').write(pom)
print(len(pats),'exclude patterns')
