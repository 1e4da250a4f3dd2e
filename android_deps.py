#!/usr/bin/env python3
"""Android dependencies for Maven.  Maven keys artifacts by (group, artifact, TYPE), and androidx POMs
name AARs sometimes with <type>aar</type>, sometimes with none (= jar, which 404s), and use exact
ranges like [1.6.1,1.6.1].  So: let Maven *collect* the graph of profile android-deps (POMs only),
unify per group:artifact (highest wins, as Gradle does; pin exact-range conflicts; align families),
fetch the chosen files, and merge every AAR's classes.jar plus the plain jars into one jar that the
pom puts on the class path (system scope).  Also unpacks AAR res/ folders for aapt."""
import io, os, re, struct, subprocess, sys, zipfile
A = os.path.abspath(sys.argv[1])                 # target/android
M2 = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
MVN = ['mvn', '-q', '-B'] + ([f'-Dmaven.repo.local={M2}'] if 'M2_REPO' in os.environ else [])
FRAMEWORK_API = 29                               # Debian's android-framework-res
DEP = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
# families whose artifacts must share one version (Gradle gets this from .module constraints)
ALIGN = ['androidx.lifecycle:', 'androidx.room:', 'androidx.media3:', 'androidx.activity:', 'androidx.fragment:',
         'androidx.compose.ui:', 'androidx.compose.runtime:', 'androidx.compose.foundation:',
         'androidx.compose.animation:', 'androidx.compose.material:', 'org.jetbrains.kotlinx:kotlinx-coroutines-']
SKIP = re.compile(r'org\.jetbrains\.kotlin:kotlin-stdlib')  # the pom's own kotlin-stdlib covers jdk7/jdk8/common

def vkey(v):
    k = []
    for t in re.split(r'[.\-]', v):
        m = re.match(r'([a-z]*)(\d*)$', t.lower())
        k += [(1, int(t))] if t.isdigit() else [(0, {'alpha': 1, 'beta': 2, 'rc': 3}.get(m.group(1) if m else '', 0)), (1, int(m.group(2) or 0) if m else 0)]
    return k + [(1, 0)] * (10 - len(k))

def parse(path, verbose=False):
    """(group, artifact, type, version, scope) per tree line; with verbose, every version any POM asked for."""
    for line in open(path):
        m = re.search(r'([\w.\-]+):([\w.\-]+):(\w+):([^:\s()]+):(\w+)', line)
        if not m or not re.search(r'[.\-]', m.group(1)): continue
        g, a, t, v, s = m.groups()
        yield g, a, t, v.strip('[]').split(',')[0], s
        if verbose:
            for x in re.findall(r'(?:managed from|conflict with) \[?([^;,\])\s]+)', line):
                yield g, a, t, x, s

def collect(pom, out, profile=True):                # POMs only: tree needs no artifact files
    r = subprocess.run(MVN + (['-Pandroid-deps'] if profile else []) + ['-f', pom, f'{DEP}:tree', '-Dverbose',
                       f'-DoutputFile={out}'], capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr

rc, log = collect(os.path.join(A, '../../pom.xml'), f'{A}/collect-main.txt', profile=False)
if rc: sys.exit(log)
main = {(g, a) for g, a, t, v, s in parse(f'{A}/collect-main.txt') if t == 'jar' and s != 'system'}
main.discard(('net.renvivex', 'app'))

import xml.etree.ElementTree as ET
NS = '{http://maven.apache.org/POM/4.0.0}'
ET.register_namespace('', NS[1:-1])
base = ET.parse(os.path.join(A, '../../pom.xml')).getroot()
prof = next(p for p in base.iter(NS + 'profile') if p.findtext(NS + 'id') == 'android-deps')
def key(d): return tuple(d.findtext(NS + x) or dflt for x, dflt in (('groupId', ''), ('artifactId', ''), ('type', 'jar')))
pins = {}
for attempt in range(100):
    pom = ET.Element(NS + 'project')
    for tag, text in (('modelVersion', '4.0.0'), ('groupId', 'local.android'), ('artifactId', 'resolve'), ('version', '1'), ('packaging', 'pom')):
        ET.SubElement(pom, NS + tag).text = text
    pom.append(base.find(NS + 'properties'))
    mg = ET.SubElement(ET.SubElement(pom, NS + 'dependencyManagement'), NS + 'dependencies')
    for d in prof.find(NS + 'dependencyManagement').find(NS + 'dependencies'):
        if key(d) not in pins: mg.append(d)
    for (g, a, t), v in sorted(pins.items()):
        d = ET.SubElement(mg, NS + 'dependency')
        for tag, text in (('groupId', g), ('artifactId', a), ('version', v), ('type', t)):
            ET.SubElement(d, NS + tag).text = text
    deps = ET.fromstring(ET.tostring(prof.find(NS + 'dependencies')))
    for d in deps:                                 # a pin also moves a version this pom names itself
        v = pins.get(key(d)) or pins.get(key(d)[:2] + ('aar' if key(d)[2] == 'jar' else 'jar',))
        if v and d.find(NS + 'version') is not None: d.find(NS + 'version').text = v
    pom.append(deps)
    ET.ElementTree(pom).write(f'{A}/resolve-pom.xml')
    rc, log = collect(f'{A}/resolve-pom.xml', f'{A}/collect-android.txt', profile=False)
    m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', log)
    if m:                                          # exact-range clash: pin the highest version named
        ends = [c.split(' -> ')[-1].split(':') for c in m.group(1).split(', ')]
        g, a, t = ends[0][:3]
        pins[(g, a, t)] = max((e[3].strip('[]').split(',')[0] for e in ends), key=vkey)
        continue
    if rc: sys.exit(log)
    def mine(n): return ((n[0], n[1]) not in main and n[4] not in ('system', 'provided') and n[2] != 'pom'
                         and not SKIP.match(f'{n[0]}:{n[1]}'))
    nodes = [n for n in parse(f'{A}/collect-android.txt') if mine(n)]
    best = {}
    for g, a, t, v, s in (n for n in parse(f'{A}/collect-android.txt', verbose=True) if mine(n)):
        if vkey(v) > vkey(best.get((g, a), '0')): best[(g, a)] = v
    for fam in ALIGN:
        members = [k for k in best if f'{k[0]}:{k[1]}'.startswith(fam)]
        if members:
            top = max((best[k] for k in members), key=vkey)
            for k in members: best[k] = top
    want = {(g, a, t): best[(g, a)] for g, a, t, v, s in nodes}
    if all(v == best[(g, a)] for g, a, t, v, s in nodes):
        break
    pins.update(want)
else:
    sys.exit('android_deps: versions did not settle')

test_only = {k for k in best if all(s == 'test' for g, a, t, v, s in nodes if (g, a) == k)}
def packaging(g, a, v):
    pom = f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"
    m = re.search(r'<packaging>\s*(\w+)\s*</packaging>', open(pom).read()) if os.path.exists(pom) else None
    return 'aar' if m and m.group(1) == 'aar' else 'jar'
types = {(g, a): packaging(g, a, v) for (g, a), v in best.items()}
flipped = set()
for attempt in range(20):                            # a POM that names no packaging may still be an AAR
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>{types[(g, a)]}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>\n' for (g, a), v in sorted(best.items()))
    open(f'{A}/fetch-pom.xml', 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        '<groupId>local.android</groupId><artifactId>fetch</artifactId><version>1</version>'
        f'<packaging>pom</packaging><dependencies>\n{deps}</dependencies></project>\n')
    r = subprocess.run(MVN + ['-f', f'{A}/fetch-pom.xml', f'{DEP}:copy-dependencies', f'-DoutputDirectory={A}/artifacts',
                              '-Dmdep.prependGroupId=true'], capture_output=True, text=True)
    miss = re.findall(r'Could not find artifact ([\w.\-]+):([\w.\-]+):(jar|aar):', r.stdout + r.stderr)
    if r.returncode == 0: break
    if not miss or any((g, a) in flipped for g, a, t in miss): sys.exit(r.stdout + r.stderr)
    for g, a, t in miss: types[(g, a)] = 'jar' if t == 'aar' else 'aar'; flipped.add((g, a))
open(f'{A}/versions.txt', 'w').write(''.join(f'{g}:{a}:{v}{"  (test)" if (g, a) in test_only else ""}\n'
                                             for (g, a), v in sorted(best.items())))

# Merge into one jar.  KMP platform artifacts (-android, -jvm) go first so that their classes win.
seen, services, dups, pkgs, resdirs = set(), {}, [], [], []
out = zipfile.ZipFile(f'{A}/android-libs.jar', 'w', zipfile.ZIP_DEFLATED)
def add_jar(z, tag):
    for e in z.infolist():
        n = e.filename
        if e.is_dir() or n.upper() == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class') \
                or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|EC)$', n, re.I):
            continue
        data = z.read(n)
        if n.startswith('META-INF/services/'):
            services.setdefault(n, []).append(data); continue
        if n in seen:
            if not n.endswith('.kotlin_module'):
                if n.endswith('.class'): dups.append((tag, n))
                continue
            n = f'META-INF/{tag}_{n[9:]}'            # keep every module's top-level-function index
        seen.add(n); out.writestr(n, data)
files = sorted(os.listdir(f'{A}/artifacts'), key=lambda f: (not re.search(r'-(android|jvm)-\d', f), f))
for f in files:
    path, tag = f'{A}/artifacts/{f}', re.sub(r'\W', '_', f[:-4])
    if f.endswith('.jar'):
        add_jar(zipfile.ZipFile(path), tag); continue
    z = zipfile.ZipFile(path)
    names = z.namelist()
    for n in names:
        if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
            add_jar(zipfile.ZipFile(io.BytesIO(z.read(n))), tag)
    # aapt links against Debian's API-29 framework-res.apk: drop res folders for newer APIs (-v30 ...);
    # at run time (sdk 35) the base folders are used instead, as on an older device.
    res = [n for n in names if n.startswith('res/') and not n.endswith('/')
           and int((re.search(r'-v(\d+)/', n) or [0, 0])[1]) <= FRAMEWORK_API]
    if res:
        for n in res:
            os.makedirs(os.path.dirname(f'{A}/aar-res/{tag}/{n}'), exist_ok=True)
            open(f'{A}/aar-res/{tag}/{n}', 'wb').write(z.read(n))
        resdirs.append(f'{A}/aar-res/{tag}/res')
    pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode())
    if pkg and 'R.txt' in names and z.read('R.txt').strip():
        pkgs.append(pkg.group(1))
for n, parts in services.items():
    out.writestr(n, b'\n'.join(p.rstrip(b'\n') for p in parts) + b'\n')
out.close()
# aapt (v1) cannot read some AAPT2-only syntax that AAR res/ folders use; rewrite it.
macros, xmls = {}, []
for d in resdirs:
    for root, _, fs in os.walk(d):
        xmls += [os.path.join(root, f) for f in fs if f.endswith('.xml')]
for f in xmls:
    if '/values' in f:
        for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
            macros[n] = v.strip()
def fix(t, f):
    t = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', t)                       # aapt2 <macro>: inlined below
    for _ in range(3):
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)    # aapt2 <id> shorthand
    t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if '/values' not in f:                                                     # aapt1: no forward @id refs
        t = re.sub(r'"@id/', '"@+id/', t)
    t = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r'\1 \2', t)    # format on android: attrs
    return t
for f in xmls:
    t = open(f).read(); u = fix(t, f)
    if u != t: open(f, 'w').write(u)
# aapt (v1) refuses a second definition of an enum or flag attr even when it is the same (media3-ui and
# ExoPlayer 2's ui both define them): later ones are dropped, or become references inside a declare-styleable.
enums = set()
for f in (f for f in xmls if '/values' in f):
    t = open(f).read()
    def once(m, inner):
        if m.group(1) in enums: return f'<attr name="{m.group(1)}"/>' if inner else ''
        enums.add(m.group(1)); return m.group(0)
    def attrs(t, inner):
        return re.sub(r'<attr [^>]*?name="([^"]+)"[^>/]*>\s*<(?:enum|flag)\b.*?</attr>', lambda m: once(m, inner), t, flags=re.S)
    parts = re.split(r'(<declare-styleable\b.*?</declare-styleable>)', t, flags=re.S)
    u = ''.join(attrs(x, x.startswith('<declare-styleable')) for x in parts)
    if u != t: open(f, 'w').write(u)
open(f'{A}/aar-res-dirs.txt', 'w').write(''.join(d + '\n' for d in resdirs))
open(f'{A}/aar-packages.txt', 'w').write(':'.join(sorted(set(pkgs))) + '\n')
print(f'android_deps: {len(best)} libraries, {len(resdirs)} with res/, {len(pins)} pins, '
      f'{len(dups)} duplicate classes skipped', file=sys.stderr)
for t, n in dups[:10]: print('  duplicate', t, n, file=sys.stderr)

# The Parcelize compiler plugin is published only against the shaded (embeddable) compiler, while
# kotlin-maven-plugin runs the unshaded one: move its references back to the unshaded packages.
def unshade(b, old=b'org/jetbrains/kotlin/com/intellij/', new=b'com/intellij/'):
    n, out, i, k = struct.unpack('>H', b[8:10])[0], [b[:10]], 10, 1
    while k < n:                                   # rewrite the constant pool's Utf8 entries
        t = b[i]
        if t == 1:
            ln = struct.unpack('>H', b[i + 1:i + 3])[0]; u = b[i + 3:i + 3 + ln].replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(u)) + u); i += 3 + ln
        else:
            size = {7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4, 5: 9, 6: 9}.get(t, 5)
            out.append(b[i:i + size]); i += size; k += t in (5, 6)
        k += 1
    return b''.join(out) + b[i:]
PARCELIZE = 'org.jetbrains.kotlin:kotlin-parcelize-compiler:2.1.0'
subprocess.run(MVN + [f'{DEP}:copy', f'-Dartifact={PARCELIZE}', f'-DoutputDirectory={A}/plugins'], check=True)
zi, zo = zipfile.ZipFile(f'{A}/plugins/kotlin-parcelize-compiler-2.1.0.jar'), zipfile.ZipFile(f'{A}/kotlin-parcelize-compiler.jar', 'w')
for e in zi.infolist():
    zo.writestr(e.filename, unshade(zi.read(e)) if e.filename.endswith('.class') else zi.read(e))
zo.close()
