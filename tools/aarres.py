#!/usr/bin/env python3
"""Rewrites an AAR's res/ folder in place so that Debian's aapt 10 reads it:
<id name> in values, <macro> (inlined where used), formats on android: attrs, and attributes or
folders newer than the framework it compiles against (API 29); ids that layouts name
before they declare them."""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    if re.search(r'-v(3\d)(-|$)', d):
        shutil.rmtree(os.path.join(res, d))
macros = {}
files = []
for root, _, names in os.walk(res):
    for n in names:
        if n.endswith('.xml'):
            p = os.path.join(root, n)
            t = open(p, encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                macros[m.group(1)] = m.group(2).strip()
            files.append((p, t))
NEW_ATTRS = r'lStar|fontVariationSettings\b(?!x)|preferKeepClear|windowSplashScreen\w*|requireDeviceScreenOn|dialogCornerRadius|fontProviderSystemFontFamily'
for p, t in files:
    o = t
    t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', t)
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    t = t.replace('<id name=', '<item type="id" name=')
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', t)
    t = re.sub(r'\s*<item name="android:(%s)"[^>]*>[^<]*</item>' % NEW_ATTRS, '', t)
    # Kept under an app attr of the same R field name (ColorStateListItem_android_lStar), which
    # the libraries' code reads; on API 29 the value is never set and the default applies.
    t = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', t)
    t = re.sub(r'\s*<attr name="android:(%s)"\s*/>' % NEW_ATTRS, '', t)
    t = re.sub(r'\s+android:(%s)="[^"]*"' % NEW_ATTRS, '', t)
    if '/layout' in p or '/xml' in p:
        t = t.replace('"@id/', '"@+id/')
    if t != o:
        open(p, 'w', encoding='utf-8').write(t)
