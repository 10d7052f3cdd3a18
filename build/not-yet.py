#!/usr/bin/env python3
"""Makes build/left-out/not-yet.txt: compiles, leaves out each file with an error and every file that depends on
it (imports, qualified names, same-package capitalised names), and repeats until the build compiles.
usage: python3 build/not-yet.py . [max_rounds] [--resume]   (--resume starts from the current list)
Each round starts from an empty target/: stale classes (of files left out since, or that javac skips) hide errors.
Check the result with a clean `mvn -B test`."""
import os, re, shutil, subprocess, sys, collections
wt = os.path.abspath(sys.argv[1]); os.chdir(wt)
MAXIT = int(sys.argv[2]) if len(sys.argv) > 2 else 30
SRC = 'src/main/java'; NY = 'build/left-out/not-yet.txt'
HEAD = '# Not brought into the build yet: these files do not compile yet (with why in the README).\n'
files = []
for dp, dn, fn in os.walk(SRC):
    for f in fn:
        if f.endswith(('.kt', '.java')): files.append(os.path.relpath(os.path.join(dp, f), SRC))
files = set(files)
# Files left out for good are not compiled: they take no part in the dependency graph (a path through one is no path).
def ant(pt):
    return re.compile(''.join('.*' if t == '**' else '[^/]*' if t == '*' else '.' if t == '?' else re.escape(t)
                              for t in re.findall(r'\*\*|\*|\?|[^*?]+', pt)) + '$')
good = [ant(l.strip()) for lf in os.listdir('build/left-out') if lf.endswith('.txt') and lf != 'not-yet.txt'
        for l in open(os.path.join('build/left-out', lf)) if l.strip() and not l.startswith('#')]
files = set(f for f in files if not any(g.match(f) for g in good))
PKG = re.compile(r'^\s*package\s+([\w.`]+)', re.M)
IMP = re.compile(r'^\s*import\s+(?:static\s+)?([\w.`]+)', re.M)
KDECL = re.compile(r'^(?:@\S+\s+)*(?:(?:public|private|internal|protected|data|sealed|abstract|open|enum|inline|value|annotation|const|lateinit|suspend|operator|infix|tailrec|external|expect|actual|final|fun\s+interface)\s+)*(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?([\w.`]+)', re.M)
JDECL = re.compile(r'^(?:public\s+|final\s+|abstract\s+)*(?:class|interface|enum|@interface)\s+(\w+)', re.M)
TOK = re.compile(r'\b[A-Z]\w*')
QUAL = re.compile(r'\b((?:[a-z_]\w*\.)+[A-Z]\w*)')
info = {}
declared = collections.defaultdict(set)   # fqn -> files
for f in files:
    s = open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read()
    m = PKG.search(s); pkg = m.group(1).replace('`', '') if m else ''
    names = set()
    if f.endswith('.kt'):
        for n in KDECL.findall(s): names.add(n.split('.')[-1].strip('`'))
        jn = re.search(r'@file:JvmName\("(\w+)"\)', s)
        names.add(jn.group(1) if jn else os.path.basename(f)[:-3].replace('.', '_') + 'Kt')
    else:
        names.update(JDECL.findall(s))
    for n in names: declared[pkg + '.' + n].add(f)
    imps = set(i.replace('`', '') for i in IMP.findall(s)) | set(QUAL.findall(s))
    info[f] = (pkg, names, imps, set(TOK.findall(s)))
dependents = collections.defaultdict(set)
bypkg = collections.defaultdict(set)
for f, (pkg, names, imps, toks) in info.items(): bypkg[pkg].add(f)
for f, (pkg, names, imps, toks) in info.items():
    for i in imps:
        parts = i.split('.')
        for k in range(len(parts), 1, -1):
            q = '.'.join(parts[:k])
            if q in declared:
                for g in declared[q]:
                    if g != f: dependents[g].add(f)
                break
    impnames = set(i.split('.')[-1] for i in imps)   # an imported name is not the same-package one
    for g in bypkg[pkg]:
        if g != f and (info[g][1] & toks) - impnames: dependents[g].add(f)
def closure(start):
    out = set(start); todo = list(start)
    while todo:
        x = todo.pop()
        for y in dependents[x]:
            if y not in out: out.add(y); todo.append(y)
    return out
def compress(excl):
    bydir = collections.defaultdict(list)
    for f in files:
        p = f.split('/')
        for i in range(1, len(p)): bydir['/'.join(p[:i])].append(f)
    lines = []; done = set()
    for f in sorted(excl):
        p = f.split('/'); pat = f
        for i in range(1, len(p)):
            d = '/'.join(p[:i])
            if all(x in excl for x in bydir[d]): pat = d + '/**'; break
        if pat not in done: done.add(pat); lines.append(pat)
    return lines
def write(excl):
    open(NY, 'w').write(HEAD + '\n'.join(l.replace('$', '?') for l in compress(excl)) + '\n')
def build():
    shutil.rmtree('target', ignore_errors=True)   # classes of files left out since the last round must not stay
    p = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    log = p.stdout + p.stderr
    open('/tmp/shrink2-last.log', 'w').write(log)
    errs = set(m.group(1) for m in re.finditer(r'^\[ERROR\] (?:file://)?\S*?target/src-main/(\S+?\.(?:kt|java))[:\[]', log, re.M))
    ok = 'BUILD SUCCESS' in log
    if not ok and not errs:
        print(log[-3000:]); sys.exit('build failed without file errors')
    return ok, errs
def databinding(excl):
    if 'androidx/databinding/DataBindingComponent.java' in excl:
        # javac stops at the first class that needs the missing DataBindingComponent (library signatures name it)
        for f in files:
            s = open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read()
            if re.search(r'DataBindingComponent|DataBindingUtil|inflateInternal', s): excl.add(f)
        excl = closure(excl)
    return excl
excl = set()
if '--resume' in sys.argv:
    pats = [l.strip() for l in open(NY) if l.strip() and not l.startswith('#')]
    for f in files:
        for pt in pats:
            if f == pt.replace('?', '$') or (pt.endswith('/**') and f.startswith(pt[:-2])): excl.add(f); break
    excl = databinding(closure(excl))
write(excl)
for it in range(1, MAXIT + 1):
    ok, errs = build()
    print(f'iteration {it}: {len(errs)} files with errors, {len(excl)} left out so far', flush=True)
    if ok: print('compiled; left out', len(excl)); sys.exit(0)
    new = errs - excl
    if not new: sys.exit('errors only in left-out files?')
    add = closure(new) if it == 1 or len(new) > 20 else closure(new)
    excl = databinding(excl | add)
    write(excl)
sys.exit('not converged')
