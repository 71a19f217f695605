#!/usr/bin/env python3
"""Writes each library's R class with only the symbols of its R.txt, their values taken from the
app's R (made by aapt), as Android's build does, and keeps in the project's own R classes only
the names that the sources use: a full R for each of ~140 packages is too large to compile.
aapt 10 knows no navigation resource type: graphs live in res/xml, and the project's R classes
get a navigation class holding the ids of the xml files whose root is <navigation>."""
import glob, os, re, sys

gen, app_r = sys.argv[1], sys.argv[2]
decl = re.compile(r'public static final int(\[\])? (\w+)\s*=\s*(\{[^}]*\}|[^;]+);')
table = {}
src = open(app_r).read()
for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
    table[m.group(1)] = {d.group(2): d.group(0) for d in decl.finditer(m.group(2))}
navs = {os.path.basename(p)[:-4] for p in glob.glob('src/main/res/xml/*.xml')
        if re.search(r'^<navigation', open(p, errors='replace').read(), re.M)}
table['navigation'] = {n: r for n, r in table.get('xml', {}).items() if n in navs}


def write(pkg, names):
    """Writes pkg's R with the rows of table that names(kind) lets through."""
    out = ['package %s;\n\npublic final class R {' % pkg]
    for kind in sorted(table):
        rows = [r for n, r in sorted(table[kind].items()) if names(kind, n)]
        if rows:
            out.append('    public static final class %s {\n        %s\n    }' % (kind, '\n        '.join(rows)))
    out.append('}\n')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out))


symbols = {}
for arg in sys.argv[3:]:
    pkg, rtxt = arg.split('=', 1)
    kinds = symbols.setdefault(pkg, {})
    for line in open(rtxt):
        f = line.split()
        if len(f) >= 3:
            kinds.setdefault(f[1], set()).add(f[2])
for pkg, kinds in symbols.items():
    write(pkg, lambda kind, n: n in kinds.get(kind, ()))

used = set()
for top in ('src', 'stubs'):
    for root, _, names in os.walk(top):
        for n in names:
            if n.endswith(('.kt', '.java')):
                used.update(m.group(1) for m in re.finditer(r'\bR\.\w+\.(\w+)', open(os.path.join(root, n), errors='replace').read()))
for root, _, names in os.walk(gen):
    pkg = os.path.relpath(root, gen).replace(os.sep, '.')
    if 'R.java' in names and pkg not in symbols:
        write(pkg, lambda kind, n: n in used)
