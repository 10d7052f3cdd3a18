#!/usr/bin/env python3
"""Copies each unpacked AAR's res/ (target/aars/NAME/res) to target/aar-res/NAME, rewritten so that Debian's aapt
(10, API 29 framework) reads it, and prints the -S arguments for aapt, dependencies first.
Rewrites: <macro> values inlined; no format= on android:* attrs in styleables; percent dimens as <item>;
@id/ in layouts made @+id/; folders qualified -v30 and newer left out; android:lStar declared as a local attr;
<id name=.../> as <item type="id" .../>."""
import os, re, shutil, sys

target = sys.argv[1]
src_root = os.path.join(target, 'aars')
out_root = os.path.join(target, 'aar-res')
NEW_API = re.compile(r'-v(3\d|[4-9]\d)\b')

dirs = sorted(d for d in os.listdir(src_root) if os.path.isdir(os.path.join(src_root, d, 'res')))
macros = {}
for d in dirs:
    vdir = os.path.join(src_root, d, 'res', 'values')
    if os.path.isdir(vdir):
        for f in os.listdir(vdir):
            text = open(os.path.join(vdir, f), encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()


ATTR = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)
defined = set()
in_styleable = False


def first_attr(m):
    """An attr that an earlier library already defined (with a format or values) is only named again here."""
    name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
    if name.startswith('android:') or ('format=' not in m.group(1) and m.group(2) == '/>'):
        return m.group(0)
    if name in defined:
        return '<attr name="%s"/>' % name if in_styleable else ''

    defined.add(name)
    return m.group(0)


def values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    parts = re.split(r'(<declare-styleable\b.*?</declare-styleable>)', text, flags=re.S)
    global in_styleable
    for i, part in enumerate(parts):
        in_styleable = i % 2 == 1
        parts[i] = ATTR.sub(first_attr, part)
    text = ''.join(parts)
    text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar"/>')
    if '"android_lStar"' in text and '<attr name="android_lStar" format' not in text:
        text = text.replace('<declare-styleable name="ColorStateListItem">',
                            '<attr name="android_lStar" format="float"/>\n<declare-styleable name="ColorStateListItem">', 1)
    return text


def rewrite(kind, text):
    for name, value in macros.items():
        text = text.replace('@macro/' + name + '"', value + '"').replace('@macro/' + name + '<', value + '<')
    if kind.startswith('values'):
        text = values(text)
    else:
        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    if kind.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    return text


if os.path.isdir(out_root):
    shutil.rmtree(out_root)
for d in dirs:
    res = os.path.join(src_root, d, 'res')
    for kind in os.listdir(res):
        if NEW_API.search(kind):
            continue
        for f in os.listdir(os.path.join(res, kind)):
            src = os.path.join(res, kind, f)
            # 9-patches in AARs are compiled already: aapt takes them as plain images
            dst = os.path.join(out_root, d, kind, f.replace('.9.png', '.png'))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if f.endswith('.xml'):
                text = open(src, encoding='utf-8').read()
                open(dst, 'w', encoding='utf-8').write(rewrite(kind, text))
            else:
                shutil.copyfile(src, dst)
