#!/usr/bin/env python3
"""Build step that Maven runs before compiling (generate-sources), since Maven alone cannot use AARs:

1. lays out the sources to compile in target/src: every file of src/main/java and of stubs/sdk/src/main/java (the
   stand-ins for SDKs that no registry serves) except those named in build/excluded.txt (the list of sources kept
   out of the build), and the tests of src/test/java not named there in target/test-src;
   arguments: the build folder (default target) and the list file (default build/excluded.txt);
2. deletes the classes an earlier build compiled; unpacks each AAR that Maven copied to target/aars and puts its classes into target/classes (the test
   libraries' AARs, copied to target/test-aars, into target/test-classes);
3. copies each AAR's resources to target/aar-res, rewritten so that Debian's aapt v1 accepts them;
4. links src/main/res, the assets and the AARs' resources with aapt against Debian's framework-res.apk into
   target/app.ap_ (the resource package Robolectric loads) and com.evnemex.app.R;
5. writes each library's R class from its R.txt with the linked ids, and compiles all R classes into target/classes;
6. writes com/android/tools/test_config.properties so that Robolectric finds the resources.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, 'target')
EXCLUDED = sys.argv[2] if len(sys.argv) > 2 else os.path.join(ROOT, 'build/excluded.txt')
APP_PACKAGE = 'com.evnemex.app'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FRAMEWORK_API = 29
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')


def run(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def layout_sources():
    excluded = set()
    with open(EXCLUDED) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                excluded.add(line)
    for out, roots in (('src', ('src/main/java', 'stubs/sdk/src/main/java')), ('test-src', ('src/test/java',))):
        lay_out(os.path.join(T, out), [os.path.join(ROOT, r) for r in roots], excluded)


def lay_out(out, roots, excluded):
    shutil.rmtree(out, ignore_errors=True)
    for src in roots:
        for d, _, files in os.walk(src):
            for name in files:
                path = os.path.join(d, name)
                rel = os.path.relpath(path, ROOT)
                if rel in excluded or not name.endswith(('.kt', '.java')):
                    continue
                dest = os.path.join(out, os.path.relpath(path, src))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(path, dest)


def unpack_aars(folder='aars', classes_dir='classes'):
    aars = []
    classes = os.path.join(T, classes_dir)
    os.makedirs(classes, exist_ok=True)
    for name in sorted(os.listdir(os.path.join(T, folder))):
        if not name.endswith('.aar'):
            continue
        stem = name[:-4]
        dest = os.path.join(T, 'aar', stem)
        if not os.path.exists(os.path.join(dest, '.classes-list')):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(T, folder, name)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, 'classes.jar')]
            libs = os.path.join(dest, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            entries = []
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            if entry.endswith('.kotlin_module') or (
                                    entry.endswith('.class') and not entry.startswith('META-INF/')):
                                z.extract(entry, classes)
                                entries.append(entry)
            with open(os.path.join(dest, '.classes-list'), 'w') as f:
                f.write('\n'.join(entries))
        aars.append(dest)
    return aars


def remove_stale_classes(classes_dir, aars):
    """Deletes the compiled classes of an earlier build (all but the AARs' own), so that a source taken out of the
    build leaves no class behind."""
    keep = set()
    for aar in aars:
        with open(os.path.join(aar, '.classes-list')) as f:
            keep.update(os.path.normpath(e) for e in f.read().split('\n') if e)
    root = os.path.join(T, classes_dir)
    for d, _, files in os.walk(root):
        for name in files:
            path = os.path.join(d, name)
            if name.endswith(('.class', '.kotlin_module')) and os.path.relpath(path, root) not in keep:
                os.remove(path)


def framework_attrs():
    cache = os.path.join(T, 'framework-attrs.txt')
    if not os.path.exists(cache):
        out = run(['aapt', 'dump', 'resources', FRAMEWORK])
        names = sorted(set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', out)))
        with open(cache, 'w') as f:
            f.write('\n'.join(names))
    with open(cache) as f:
        return set(f.read().split())


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_resources(aar, known):
    """Copies an AAR's res/ with what aapt v1 or API 29's framework cannot read left out."""
    src = os.path.join(aar, 'res')
    dest = os.path.join(T, 'aar-res', os.path.basename(aar))
    if not os.path.isdir(src):
        return None
    if os.path.exists(os.path.join(dest, '.done')):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    unknown = lambda m: m.group(1) not in known
    macros = {}
    for folder in os.listdir(src):
        for name in os.listdir(os.path.join(src, folder)):
            if folder.startswith('values') and name.endswith('.xml'):
                with open(os.path.join(src, folder, name), encoding='utf-8') as f:
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()))
    expand = lambda m: expand_macro(macros, m.group(1))
    for folder in os.listdir(src):
        # a library's launcher icons (mipmap) would stand in for the app's own
        if api_level(folder) > FRAMEWORK_API or folder.startswith('mipmap'):
            continue
        os.makedirs(os.path.join(dest, folder))
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            target = os.path.join(dest, folder, name)
            if not name.endswith('.xml'):
                shutil.copy(path, target)
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            text = re.sub(r'@macro/(\w+)', expand, text)
            text = re.sub(r'<macro\b[^>]*?(/>|>.*?</macro>)', '', text, flags=re.S)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            if folder.startswith('values'):
                text = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = re.sub(r'<attr (format="[^"]*" )(name="android:[^"]+")', r'<attr \2', text)
            text = re.sub(r'<attr name="android:(\w+)"(\s*/>|>.*?</attr>)',
                          lambda m: '' if m.group(1) not in known else m.group(0), text, flags=re.S)
            text = re.sub(r'<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                          lambda m: '' if m.group(1) not in known else m.group(0), text, flags=re.S)
            text = re.sub(r'\s(?:android):(\w+)="[^"]*"',
                          lambda m: '' if unknown(m) else m.group(0), text)
            if not folder.startswith('values'):
                text = text.replace('"@id/', '"@+id/')
            with open(target, 'w', encoding='utf-8') as f:
                f.write(text)
    open(os.path.join(dest, '.done'), 'w').close()
    return dest


def expand_macro(macros, name):
    value = macros[name].strip()
    return expand_macro(macros, value[7:]) if value.startswith('@macro/') else value


def manifest_package(aar):
    path = os.path.join(aar, 'AndroidManifest.xml')
    with open(path, encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def read_symbols(path):
    """R.txt: 'int type name value' and 'int[] styleable name { ... }'."""
    symbols = []
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols.append(parts)
    return symbols


def library_r(package, symbols, ids, out):
    """Writes package.R with the symbols the library declared, valued as the app's link gave them."""
    styleables, classes = {}, {}
    for kind, rtype, name, value in symbols:
        if kind == 'int[]':
            styleables[name] = []
        elif rtype == 'styleable':
            continue
        elif ('attr' if rtype == 'attr' else rtype, name) in ids:
            classes.setdefault(rtype, []).append((name, ids[(rtype, name)]))
    for kind, rtype, name, value in symbols:
        if kind == 'int' and rtype == 'styleable':
            owner = max((s for s in styleables if name.startswith(s + '_')), key=len, default=None)
            if owner is None:
                continue
            attr = name[len(owner) + 1:]
            if attr.startswith('android_'):
                array = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', symbols_array(symbols, owner))]
                styleables[owner].append((attr, array[int(value)]))
            elif ('attr', attr) in ids:
                styleables[owner].append((attr, ids[('attr', attr)]))
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype, fields in sorted(classes.items()):
        lines.append('  public static final class %s {' % rtype)
        lines += ['    public static int %s = 0x%08x;' % (n, v) for n, v in fields]
        lines.append('  }')
    lines.append('  public static final class styleable {')
    for owner, attrs in sorted(styleables.items()):
        attrs.sort(key=lambda a: a[1])
        lines.append('    public static int[] %s = { %s };' % (owner, ', '.join('0x%08x' % v for _, v in attrs)))
        lines += ['    public static int %s_%s = %d;' % (owner, a, i) for i, (a, _) in enumerate(attrs)]
    lines += ['  }', '}', '']
    path = os.path.join(out, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('\n'.join(lines))
    return path


def symbols_array(symbols, owner):
    for kind, rtype, name, value in symbols:
        if kind == 'int[]' and name == owner:
            return value
    return ''


def link(aars):
    known = framework_attrs()
    res_dirs = [d for d in (rewrite_resources(a, known) for a in aars) if d]
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-J', gen,
           '--output-text-symbols', gen, '-M', MANIFEST, '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '--custom-package', APP_PACKAGE, '-F', os.path.join(T, 'app.ap_')]
    run(cmd)
    ids = {}
    for kind, rtype, name, value in read_symbols(os.path.join(gen, 'R.txt')):
        if kind == 'int':
            ids[(rtype, name)] = int(value, 16) if value.startswith('0x') else int(value)
    sources = [os.path.join(gen, APP_PACKAGE.replace('.', '/'), 'R.java')]
    by_package = {}
    for aar in aars:
        rtxt = os.path.join(aar, 'R.txt')
        if os.path.exists(rtxt):
            by_package.setdefault(manifest_package(aar), []).extend(read_symbols(rtxt))
    for package, symbols in by_package.items():
        if package != APP_PACKAGE:
            sources.append(library_r(package, symbols, ids, gen))
    run(['javac', '-nowarn', '-d', os.path.join(T, 'classes')] + sources)


def robolectric_config():
    path = os.path.join(T, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'app.ap_'))
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    layout_sources()
    aars = unpack_aars()
    remove_stale_classes('classes', aars)
    link(aars)
    remove_stale_classes('test-classes', unpack_aars('test-aars', 'test-classes'))
    robolectric_config()
