#!/usr/bin/env python3
"""Writes each library's R class with only the symbols of its R.txt, their values taken from the
app's R (made by aapt), as Android's build does, and keeps in the project's own R classes only
the names that the sources use: a full R for each of ~140 packages is too large to compile."""
import os, re, sys

gen, app_r = sys.argv[1], sys.argv[2]
decl = re.compile(r'public static final int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);')
table = {}
src = open(app_r).read()
for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
    table[m.group(1)] = {d.group(2): d.group(0) for d in decl.finditer(m.group(2))}
symbols = {}
for arg in sys.argv[3:]:
    pkg, rtxt = arg.split('=', 1)
    kinds = symbols.setdefault(pkg, {})
    for line in open(rtxt):
        f = line.split()
        if len(f) >= 3:
            kinds.setdefault(f[1], set()).add(f[2])
for pkg, kinds in symbols.items():
    out = ['package %s;\n\npublic final class R {' % pkg]
    for kind in sorted(kinds):
        rows = [table.get(kind, {}).get(n) for n in sorted(kinds[kind])]
        rows = [r for r in rows if r]
        if rows:
            out.append('    public static final class %s {\n        %s\n    }' % (kind, '\n        '.join(rows)))
    out.append('}\n')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out))

used = set()
for top in ('src', 'stubs'):
    for root, _, names in os.walk(top):
        for n in names:
            if n.endswith(('.kt', '.java')):
                used.update(m.group(1) for m in re.finditer(r'\bR\.\w+\.(\w+)', open(os.path.join(root, n), errors='replace').read()))
for root, _, names in os.walk(gen):
    pkg = os.path.relpath(root, gen).replace(os.sep, '.')
    if 'R.java' in names and pkg not in symbols:
        p = os.path.join(root, 'R.java')
        out = ['package %s;\n\npublic final class R {' % pkg]
        for kind, rows in table.items():
            rows = [r for n, r in rows.items() if n in used]
            if rows:
                out.append('    public static final class %s {\n        %s\n    }' % (kind, '\n        '.join(rows)))
        out.append('}\n')
        open(p, 'w').write('\n'.join(out))
