#!/usr/bin/env python3
"""closure.py ROOT START... : left-out files reachable from START files (paths rel. to src/main/java)."""
import os, re, sys
root = sys.argv[1]; src = os.path.join(root, 'src/main/java')
left = {l.strip() for l in open(os.path.join(root, 'left-out.txt')) if l.strip()}
files = {}
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            p = os.path.relpath(os.path.join(d, f), src); files[p] = None
DECL = re.compile(r'^(?:(?:public|internal|private|abstract|open|data|sealed|final|enum|annotation|fun|inline|value)\s+)*(?:class|interface|object|typealias)\s+([A-Za-z_]\w*)', re.M)
bypkg = {}; byfqn = {}
for p in files:
    pkg = os.path.dirname(p).replace('/', '.')
    name = os.path.basename(p).rsplit('.', 1)[0]
    bypkg.setdefault(pkg, {}).setdefault(name, []).append(p)
    byfqn.setdefault(pkg + '.' + name, []).append(p)
    # other top-level classes a file declares (Kotlin files often hold several)
    for n in DECL.findall(open(os.path.join(src, p), errors='replace').read()):
        if n != name:
            bypkg.setdefault(pkg, {}).setdefault(n, []).append(p)
            byfqn.setdefault(pkg + '.' + n, []).append(p)
IMP = re.compile(r'^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?', re.M)
TOK = re.compile(r'\b[A-Z]\w*\b')
FQN = re.compile(r'\b[a-z]\w*(?:\.\w+)+')
def deps(p):
    t = open(os.path.join(src, p), errors='replace').read()
    pkg = os.path.dirname(p).replace('/', '.')
    out = set(); toks = set(TOK.findall(t))
    for m in IMP.finditer(t):
        fq = m.group(1)
        if m.group(2):
            for n, ps in bypkg.get(fq, {}).items():
                if n in toks: out.update(ps)
        else:
            parts = fq.split('.')
            for i in range(len(parts), 0, -1):
                if '.'.join(parts[:i]) in byfqn: out.update(byfqn['.'.join(parts[:i])]); break
    for n, ps in bypkg.get(pkg, {}).items():
        if n in toks: out.update(ps)
    for fq in set(FQN.findall(t)):
        parts = fq.split('.')
        for i in range(len(parts), 1, -1):
            if '.'.join(parts[:i]) in byfqn: out.update(byfqn['.'.join(parts[:i])]); break
    out.discard(p); return out
seen = set(); stack = [s for s in sys.argv[2:]]
while stack:
    p = stack.pop()
    if p in seen: continue
    seen.add(p)
    for q in deps(p):
        if q in left and q not in seen: stack.append(q)
for p in sorted(seen & left): print(p)
