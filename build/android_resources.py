#!/usr/bin/env python3
"""Android resource step of the plain-Maven build (run by exec-maven-plugin in generate-sources).

Unpacks the AARs that maven-dependency-plugin copied to target/aar-files, puts their classes into
target/classes, merges the library manifests into the app's, compiles and links all resources with
aapt2 against Debian's framework-res.apk, writes the app's R and the libraries' R classes to
target/generated-sources/r, and tells Robolectric where the manifest and resource APK are.
usage: android_resources.py BASEDIR TARGET
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'
A = '{%s}' % ANDROID
ET.register_namespace('android', ANDROID)
ET.register_namespace('tools', TOOLS)

base, target = sys.argv[1], sys.argv[2]
main = os.path.join(base, 'src', 'main')
android_dir = os.path.join(target, 'android')
aar_dir = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')
for d in (android_dir, aar_dir, classes, gen, os.path.join(android_dir, 'flat')):
    os.makedirs(d, exist_ok=True)


def tree_digest(*paths):
    h = hashlib.sha1()
    for p in paths:
        if os.path.isfile(p):
            h.update(p.encode() + open(p, 'rb').read())
        for root, dirs, files in os.walk(p):
            dirs.sort()
            for f in sorted(files):
                fp = os.path.join(root, f)
                h.update(fp.encode() + open(fp, 'rb').read())
    return h.hexdigest()


aars = sorted(glob.glob(os.path.join(target, 'aar-files', '*.aar')))
stamp_file = os.path.join(android_dir, 'stamp')
stamp = tree_digest(os.path.join(main, 'AndroidManifest.xml'), os.path.join(main, 'res'),
                    os.path.join(main, 'assets'), os.path.abspath(__file__)) + ' '.join(aars)
props = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
if (os.path.exists(stamp_file) and open(stamp_file).read() == stamp and os.path.exists(props)
        and os.path.exists(os.path.join(classes, 'androidx'))):
    sys.exit(0)

# 1. unpack the AARs, their classes into target/classes
libs = []
for aar in aars:
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_dir, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar'))
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith('/') or entry.startswith('META-INF/') and (
                            entry.endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF'))):
                        continue
                    z.extract(entry, classes)
    manifest = ET.parse(os.path.join(out, 'AndroidManifest.xml')).getroot()
    libs.append((name, out, manifest.get('package')))

# 2. merge the library manifests into the app's
app = ET.parse(os.path.join(main, 'AndroidManifest.xml'))
root = app.getroot()
app_package = root.get('package')
application = root.find('application')


def clean(el, lib_package):
    for key in list(el.attrib):
        if key.startswith('{%s}' % TOOLS):
            del el.attrib[key]
        else:
            el.set(key, el.get(key).replace('${applicationId}', app_package))
    name = el.get(A + 'name')
    if el.tag in ('activity', 'service', 'receiver', 'provider') and name and name.startswith('.'):
        el.set(A + 'name', lib_package + name)
    for child in el:
        clean(child, lib_package)
    return el


def removed(el):
    return el.get('{%s}node' % TOOLS) == 'remove'


for name, out, lib_package in libs:
    lib = ET.parse(os.path.join(out, 'AndroidManifest.xml')).getroot()
    for el in lib:
        if el.tag in ('uses-permission', 'permission') and not removed(el):
            if not any(e.tag == el.tag and e.get(A + 'name') == el.get(A + 'name') for e in root):
                root.insert(0, clean(el, lib_package))
    lib_app = lib.find('application')
    if lib_app is None:
        continue
    for el in lib_app:
        if el.tag not in ('activity', 'service', 'receiver', 'provider', 'meta-data', 'uses-library') or removed(el):
            continue
        el = clean(el, lib_package)
        same = [e for e in application if e.tag == el.tag and e.get(A + 'name') == el.get(A + 'name')]
        if not same:
            application.append(el)
        elif el.tag != 'meta-data':
            for child in el:
                if not any(c.tag == child.tag and c.get(A + 'name') == child.get(A + 'name') for c in same[0]):
                    same[0].append(child)
merged = os.path.join(android_dir, 'AndroidManifest.xml')
app.write(merged, encoding='utf-8', xml_declaration=True)

# 3. compile every resource set, then link them (app last: highest priority)
flat = []
for name, out, _ in libs:
    res = os.path.join(out, 'res')
    if os.path.isdir(res) and os.listdir(res):
        z = os.path.join(android_dir, 'flat', name + '.zip')
        if not os.path.exists(z):
            subprocess.run(['aapt2', 'compile', '--dir', res, '-o', z], check=True)
        flat.append(z)
app_res = os.path.join(main, 'res')
if os.path.isdir(app_res):
    z = os.path.join(android_dir, 'flat', '_app.zip')
    if os.path.exists(z):
        os.remove(z)
    subprocess.run(['aapt2', 'compile', '--dir', app_res, '-o', z], check=True)
    flat.append(z)
shutil.rmtree(gen)
os.makedirs(gen)
symbols = os.path.join(android_dir, 'R.txt')
cmd = ['aapt2', 'link', '-o', os.path.join(android_dir, 'resources.ap_'), '-I', FRAMEWORK,
       '--manifest', merged, '--auto-add-overlay', '--java', gen, '--output-text-symbols', symbols]
if os.path.isdir(os.path.join(main, 'assets')):
    cmd += ['-A', os.path.join(main, 'assets')]
for z in flat:
    cmd += ['-R', z]
subprocess.run(cmd, check=True)

# 4. the libraries' R classes: their symbols with the app's ids
table = {}
for line in open(symbols):
    kind, typ, sym, value = line.rstrip('\n').split(' ', 3)
    table[(typ, sym)] = (kind, value)
for name, out, lib_package in libs:
    txt = os.path.join(out, 'R.txt')
    if lib_package == app_package or not os.path.exists(txt):
        continue
    by_type = {}
    for line in open(txt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in table:
            by_type.setdefault(parts[1], set()).add(parts[2])
    if not by_type:
        continue
    lines = ['package %s;' % lib_package, '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append('  public static final class %s {' % typ)
        for sym in sorted(by_type[typ]):
            kind, value = table[(typ, sym)]
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (sym, value))
            else:
                lines.append('    public static final int %s = %s;' % (sym, value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(gen, *lib_package.split('.'), 'R.java')
    if os.path.exists(path):
        continue
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')

# 5. Robolectric's view of the app
os.makedirs(os.path.dirname(props), exist_ok=True)
open(props, 'w').write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
    merged, os.path.join(android_dir, 'resources.ap_'), app_package))
open(stamp_file, 'w').write(stamp)
