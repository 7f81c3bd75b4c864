#!/usr/bin/env python3
"""Grows left-out.txt until the build compiles.

Runs `mvn -o compile`, adds every file of src/main/java that a compiler error names to left-out.txt,
and repeats until the build passes. With --from-scratch it first empties the list, so that every file
that compiles now leaves it. Errors outside src/main/java (stubs/, res, R) stop it: those must be mended.
"""
import re, subprocess, sys, os

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'left-out.txt')
SRC = re.compile(r'target/src/(\S+?\.(?:java|kt))\b')
DUP = re.compile(r'duplicate class: ([\w.$]+)')


def read_list():
    if not os.path.exists(LIST):
        return set()
    return {l.strip() for l in open(LIST) if l.strip()}


def write_list(paths):
    with open(LIST, 'w') as f:
        f.writelines(p + '\n' for p in sorted(paths))


def main():
    offline = ['-o'] if '--online' not in sys.argv else []
    if '--from-scratch' in sys.argv:
        write_list(set())
    for round_no in range(1, 60):
        log = os.path.join(ROOT, 'target', 'converge.log')
        os.makedirs(os.path.dirname(log), exist_ok=True)
        with open(log, 'w') as out:
            rc = subprocess.run(['mvn', '-B', *offline, 'compile'], cwd=ROOT, stdout=out,
                                stderr=subprocess.STDOUT).returncode
        text = open(log, errors='replace').read()
        if rc == 0:
            print(f'round {round_no}: build passes; left-out.txt holds {len(read_list())}')
            return 0
        bad = set()
        for line in text.splitlines():
            if 'ERROR' in line or line.startswith('e: '):
                for m in SRC.finditer(line):
                    bad.add(m.group(1))
                m = DUP.search(line)
                if m:  # a class of the tree repeats a generated one (R): the tree's copy stays out
                    parts = m.group(1).split('.')
                    for i in range(len(parts), 0, -1):
                        cand = '/'.join(parts[:i]) + ''.join('$' + p for p in parts[i:])
                        for ext in ('.java', '.kt'):
                            if os.path.exists(os.path.join(ROOT, 'src/main/java', cand + ext)):
                                bad.add(cand + ext)
        left = read_list()
        new = bad - left
        if not new:
            print(f'round {round_no}: build fails, but on no file of src/main/java; see {log}')
            print('\n'.join(l for l in text.splitlines() if 'ERROR' in l or l.startswith('e: '))[:5000])
            return 1
        write_list(left | new)
        print(f'round {round_no}: {len(new)} more files left out ({len(left | new)} in all)', flush=True)
    return 1


if __name__ == '__main__':
    sys.exit(main())
