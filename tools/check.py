#!/usr/bin/env python3
"""check.py [--java] PREFIX... | @FILE (a file listing paths/prefixes, one a line) : build the worktree you stand in (cwd) and print the compiler errors
of the files whose path (relative to src/main/java) starts with one of PREFIX (use '' for all).
Default: one `mvn -B -o compile`; Kotlin errors block the Java phase, so they are what you see first.
--java [--fresh]: to see the Java phase too, Kotlin files that fail are left out TEMPORARILY (round by round,
until Kotlin passes), then the Java errors are printed. left-out.txt is restored at the end. The list of
Kotlin files left out is kept in target/check-kt.txt; the next --java run starts from it (--fresh: from nothing).
Log of the last build: target/check.log. Summary counts go to stderr."""
import os, re, subprocess, sys
root = os.getcwd(); LIST = os.path.join(root, 'left-out.txt')
args = sys.argv[1:]; java = '--java' in args; prefixes = [a for a in args if a not in ('--java', '--fresh') and not a.startswith('@')]
for a in args:
    if a.startswith('@'): prefixes += [l.strip() for l in open(a[1:]) if l.strip()]
prefixes = prefixes or ['']
SRC = re.compile(r'target/src/(\S+?\.(?:java|kt))\b')
def build():
    log = os.path.join(root, 'target', 'check.log'); os.makedirs(os.path.dirname(log), exist_ok=True)
    with open(log, 'w') as out:
        subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=root, stdout=out, stderr=subprocess.STDOUT)
    return open(log, errors='replace').read().splitlines()
def errors(lines):
    res = []
    for l in lines:
        if l.startswith('[ERROR]') and ('.java:[' in l or '.kt:[' in l):
            m = SRC.search(l)
            if m: res.append((m.group(1), l.split('target/src/', 1)[1]))
    seen = set(); out = []
    for f, l in res:
        if l not in seen: seen.add(l); out.append((f, l))
    return out
orig = open(LIST).read()
try:
    temp = set()
    kt = os.path.join(root, 'target', 'check-kt.txt')
    if java and os.path.exists(kt) and '--fresh' not in sys.argv:  # start from the last run's list of failing Kotlin files
        temp = {l.strip() for l in open(kt) if l.strip() and os.path.exists(os.path.join(root, 'src/main/java', l.strip()))}
        with open(LIST, 'w') as fh: fh.write(orig + ''.join(t + '\n' for t in sorted(temp)))
    lines = build(); errs = errors(lines)
    while java and any(f.endswith('.kt') for f, _ in errs):
        temp |= {f for f, _ in errs if f.endswith('.kt')}
        with open(LIST, 'w') as fh: fh.write(orig + ''.join(t + '\n' for t in sorted(temp)))
        print(f'[check] Kotlin fails in {len(temp)} files so far; leaving them out for this run', file=sys.stderr)
        lines = build(); errs = errors(lines)
    open(os.path.join(root, 'target', 'check-kt.txt'), 'w').write(''.join(t + '\n' for t in sorted(temp)))
    mine = [(f, l) for f, l in errs if any(f.startswith(p) for p in prefixes)]
    for _, l in mine: print(l)
    files = sorted({f for f, _ in mine})
    print(f'[check] {len(mine)} errors in {len(files)} of your files; {len(errs)} errors in {len({f for f,_ in errs})} files in all'
          + (f'; Kotlin left out for this run: {len(temp)}' if java else ''), file=sys.stderr)
    if not errs and not any('BUILD SUCCESS' in l for l in lines):
        print('[check] build failed outside src/main/java: see target/check.log', file=sys.stderr)
finally:
    open(LIST, 'w').write(orig)
