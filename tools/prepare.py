#!/usr/bin/env python3
"""Build step run by Maven before compiling (generate-sources).

1. Sources: links src/main/java into target/build-src, less the files that pending/*.txt list
   (first-commit files that do not compile yet stay where they are and are left out of the build).
2. Libraries: unpacks each AAR that maven-dependency-plugin copied to target/aars: classes.jar into
   target/classes, res/ into target/aar-res (copies normalised for Debian's aapt v1).
3. Resources: aapt links src/main/res with the libraries' res against the framework (and packs src/main/assets
   into the same resources.ap_, where Robolectric reads assets), writes R for the app and each library
   package, compiles R into target/classes, and writes Robolectric's test config.
Each step is skipped when its inputs did not change.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src/main/java')
BUILD_SRC = os.path.join(T, 'build-src')
CLASSES = os.path.join(T, 'classes')
AARS = os.path.join(T, 'aars')
AAR_RES = os.path.join(T, 'aar-res')
RGEN = os.path.join(T, 'r-gen')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'id.mit.ineom.m.android'
# other packages that the code imports R from
EXTRA_R = ['uikit', 'core', 'res', 'id.mit.ineom.mobile.android.core.network',
           'id.co.mitrainformatika.ineom.m.android.nice', 'cymelio', 'app.resources',
           'cymelio.res', 'app.res3', 'app.ui.binding2', 'id.mit.ineom.android.cymelio']


def pending():
    out = set()
    d = os.path.join(ROOT, 'pending')
    for name in sorted(os.listdir(d)) if os.path.isdir(d) else []:
        if name.endswith('.txt'):
            out |= {l.strip() for l in open(os.path.join(d, name)) if l.strip() and not l.startswith('#')}
    return out


def sync_sources():
    skip = pending()
    want = set()
    for d, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), SRC)
            if rel in skip or not f.endswith(('.java', '.kt')):
                continue
            want.add(rel)
            src, dst = os.path.join(SRC, rel), os.path.join(BUILD_SRC, rel)
            if os.path.exists(dst) and os.stat(dst).st_ino == os.stat(src).st_ino:
                continue
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            if os.path.lexists(dst):
                os.remove(dst)
            os.link(src, dst)
    for d, _, files in os.walk(BUILD_SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), BUILD_SRC)
            if rel not in want:
                os.remove(os.path.join(d, f))


def digest(paths):
    h = hashlib.sha1()
    for p in sorted(paths):
        for d, _, files in os.walk(p) if os.path.isdir(p) else [(os.path.dirname(p), [], [os.path.basename(p)])]:
            for f in sorted(files):
                fp = os.path.join(d, f)
                st = os.stat(fp)
                h.update(f'{fp}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def stamp_ok(name, value):
    p = os.path.join(T, name + '.stamp')
    return os.path.exists(p) and open(p).read() == value


def stamp(name, value):
    open(os.path.join(T, name + '.stamp'), 'w').write(value)


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>')
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?')
LSTAR = re.compile(r'\s+(?:android|app):lStar="[^"]*"')


def normalise(resdir, ids):
    """The four aapt v1 fixes, on copies of a library's res folder."""
    for d, _, files in os.walk(resdir):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(d, f)
            s = open(p, encoding='utf-8').read()
            o = s
            s = ID_TAG.sub(r'<item type="id" name="\1"/>', s)
            s = LSTAR.sub('', s)
            s = re.sub(r'<attr name="android:lStar"\s*/>', '', s)
            s = ANDROID_ATTR_FORMAT.sub(r'<attr \1', s)
            if '<declare-styleable' in s:
                def dedupe(m):
                    seen, out = set(), []
                    for line in m.group(0).split('\n'):
                        a = re.search(r'<attr\s+name="([^"]+)"\s*/>', line.strip())
                        if a:
                            if a.group(1) in seen:
                                continue
                            seen.add(a.group(1))
                        out.append(line)
                    return '\n'.join(out)
                s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, s, flags=re.S)
            if os.path.basename(d).startswith('layout'):
                ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', s))
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)


def unpack_aars():
    aars = sorted(f for f in os.listdir(AARS) if f.endswith('.aar')) if os.path.isdir(AARS) else []
    key = digest([os.path.join(AARS, a) for a in aars]) + '3'
    if stamp_ok('aars', key):
        return
    shutil.rmtree(AAR_RES, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    ids = set()
    packages = {}
    for a in aars:
        name = a[:-4]
        with zipfile.ZipFile(os.path.join(AARS, a)) as z:
            names = z.namelist()
            if 'classes.jar' in names:
                import io
                with zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) as cj:
                    for n in cj.namelist():
                        if n.endswith('.class') or (not n.endswith('/') and not n.startswith('META-INF/')):
                            cj.extract(n, CLASSES)
                        elif (n.startswith('META-INF/services/') or n.endswith('.kotlin_module')) and not n.endswith('/'):
                            cj.extract(n, CLASSES)
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            pkg = re.search(r'package="([^"]+)"', manifest).group(1)
            res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            out = os.path.join(AAR_RES, name)
            for n in res:
                z.extract(n, out)
            if res:
                packages[name] = pkg
            else:
                packages.setdefault('_nores_' + name, pkg)
    for name in os.listdir(AAR_RES):
        normalise(os.path.join(AAR_RES, name, 'res'), ids)
    extra_ids = os.path.join(AAR_RES, 'zz-ids', 'res', 'values')
    os.makedirs(extra_ids, exist_ok=True)
    with open(os.path.join(extra_ids, 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for i in sorted(ids):
            f.write(f'  <item type="id" name="{i}"/>\n')
        f.write('</resources>\n')
    with open(os.path.join(AAR_RES, 'packages.txt'), 'w') as f:
        for name, pkg in sorted(packages.items()):
            f.write(f'{name} {pkg}\n')
    stamp('aars', key)


def link_resources():
    manifest = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
    res = os.path.join(ROOT, 'src/main/res')
    assets = [a for a in [os.path.join(ROOT, 'src/main/assets')] if os.path.isdir(a)]
    key = digest([manifest, res, AAR_RES] + assets) + '2'
    if stamp_ok('res', key):
        return
    pkgs = []
    for line in open(os.path.join(AAR_RES, 'packages.txt')):
        name, pkg = line.split()
        if pkg not in pkgs and pkg != APP_PACKAGE:
            pkgs.append(pkg)
    pkgs += [p for p in EXTRA_R if p not in pkgs]
    libres = sorted(d for d in os.listdir(AAR_RES) if os.path.isdir(os.path.join(AAR_RES, d, 'res')))
    shutil.rmtree(RGEN, ignore_errors=True)
    os.makedirs(RGEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-S', res]
    for d in libres:
        cmd += ['-S', os.path.join(AAR_RES, d, 'res')]
    for a in assets:
        cmd += ['-A', a]
    cmd += ['-I', FRAMEWORK, '-J', RGEN, '-F', os.path.join(T, 'resources.ap_'),
            '--extra-packages', ':'.join(pkgs)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stderr[-20000:])
        sys.exit('aapt failed')
    core_r = os.path.join(RGEN, 'androidx/core/R.java')
    if os.path.exists(core_r):
        s = open(core_r).read()
        if 'ColorStateListItem_android_lStar' not in s:
            s = s.replace('public static final int ColorStateListItem_alpha',
                          'public static final int ColorStateListItem_android_lStar = R.styleable.ColorStateListItem_lStar;\n'
                          '        public static final int ColorStateListItem_alpha', 1)
            open(core_r, 'w').write(s)
    javas = [os.path.join(d, f) for d, _, fs in os.walk(RGEN) for f in fs if f.endswith('.java')]
    rclasses = os.path.join(T, 'r-classes')
    shutil.rmtree(rclasses, ignore_errors=True)
    subprocess.run(['javac', '-J-Xmx5g', '-nowarn', '-encoding', 'UTF-8', '-d', rclasses] + javas, check=True)
    shutil.copytree(rclasses, CLASSES, dirs_exist_ok=True)
    stamp('res', key)


def _relocate_class(data, old, new):
    import struct
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    i, n = 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            b = data[i + 3:i + 3 + ln]
            for o, w in zip(old, new):
                b = b.replace(o, w)
            out += bytes([1]) + struct.pack('>H', len(b)) + b
            i += 3 + ln
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                n += 1
        n += 1
    return bytes(out + data[i:])


JETIFY = [(b'android/support/v7/widget/', b'androidx/appcompat/widget/'),
          (b'android/support/annotation/', b'androidx/annotation/'),
          (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
          (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
          (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat')]


def jetify():
    """What the Android Gradle plugin's Jetifier does for libraries built on the old support library
    (materialedittext 2.1.4, zxing-android-embedded 3.6.0): their class references are moved to the AndroidX
    names."""
    for d, _, files in [w for lib in ('com/rengwuxian', 'com/journeyapps', 'com/google/zxing/integration')
                        for w in os.walk(os.path.join(CLASSES, lib))]:
        for f in files:
            p = os.path.join(d, f)
            data = open(p, 'rb').read()
            if f.endswith('.class') and b'android/support/' in data:
                open(p, 'wb').write(_relocate_class(data, *zip(*JETIFY)))


def parcelize_plugin():
    """kotlin-maven-plugin runs the unshaded kotlin-compiler, while the parcelize compiler plugin is built for
    the embeddable (shaded) one: write a copy with the IntelliJ names moved back, for -Xplugin."""
    version = re.search(r'<kotlin.version>([^<]+)<', open(os.path.join(ROOT, 'pom.xml')).read()).group(1)
    src = os.path.join(T, 'plugins', f'kotlin-parcelize-compiler-{version}.jar')
    dst = os.path.join(T, 'kotlin-parcelize-compiler.jar')
    if os.path.exists(dst) or not os.path.exists(src):
        return
    old = [b'org/jetbrains/kotlin/com/intellij/', b'org.jetbrains.kotlin.com.intellij.']
    new = [b'com/intellij/', b'com.intellij.']
    with zipfile.ZipFile(src) as zi, zipfile.ZipFile(dst + '.tmp', 'w', zipfile.ZIP_DEFLATED) as zo:
        for info in zi.infolist():
            data = zi.read(info)
            if info.filename.endswith('.class'):
                data = _relocate_class(data, old, new)
            zo.writestr(info, data)
    os.replace(dst + '.tmp', dst)


def test_config():
    d = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={os.path.join(T, "resources.ap_")}\n'
                f'android_merged_manifest={os.path.join(ROOT, "src/main/AndroidManifest.xml")}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    os.makedirs(T, exist_ok=True)
    sync_sources()
    parcelize_plugin()
    unpack_aars()
    jetify()
    link_resources()
    test_config()
