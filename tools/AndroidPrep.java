/*
 * Unpacks the AARs that Maven copied, generates R classes and a resources package through aapt,
 * and writes the Robolectric test config, with main doing each step in turn and the static helpers
 * doing the file and zip work. The first loop fills libRes and libPackages, and the aapt command
 * is built only from those lists, so unpacking has to finish before aapt runs. The test config is
 * written only after aapt exits with 0, because any earlier failure throws out of main.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Build step run by Maven (exec-maven-plugin, phase generate-sources) with the JDK's source launcher:
 *   java tools/AndroidPrep.java <basedir> <buildDir> <aapt> <framework-res.apk> [extra R packages, ':'-separated]
 * Expects dependency:copy-dependencies to have put the AARs in <buildDir>/aar/main and <buildDir>/aar/test.
 *  1. unpacks each AAR into <buildDir>/aar/x/<name>/ and its classes.jar + libs/*.jar into
 *     <buildDir>/classes (main AARs) or <buildDir>/test-classes (test-only AARs), as Maven puts no AAR on a class path;
 *  2. runs aapt v1 over src/main/res + every AAR's res/ -> <buildDir>/android/gen/**R.java (app package and,
 *     via --extra-packages, each library package) and <buildDir>/android/resources.ap_;
 *  3. writes com/android/tools/test_config.properties into test-classes for Robolectric (binary resources).
 * A stale AAR (after a version change) stays in <buildDir>/aar until `mvn clean`.
 */
public class AndroidPrep {
    public static void main(String[] a) throws Exception {
        Path base = Paths.get(a[0]), build = Paths.get(a[1]);
        String aapt = a[2], frameworkRes = a[3];
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res"), appAssets = base.resolve("src/main/assets");
        Path out = build.resolve("android"), gen = out.resolve("gen"), exploded = build.resolve("aar/x");

        List<Path> libRes = new ArrayList<>();
        List<String> libPackages = new ArrayList<>();
        if (a.length > 4 && !a[4].isEmpty()) libPackages.addAll(Arrays.asList(a[4].split(":")));
        for (String scope : List.of("main", "test")) {
            Path classes = build.resolve(scope.equals("main") ? "classes" : "test-classes");
            for (Path aar : list(build.resolve("aar").resolve(scope), ".aar")) {
                // Each AAR unpacks into a folder named after its file without ".aar", so foo.aar
                // goes to aar/x/foo.
                Path dir = exploded.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
                unzip(aar, dir, false);
                // META-INF is skipped only for the inner jars, so their manifests do not overwrite
                // one another in the shared classes folder.
                for (Path jar : jarsOf(dir)) unzip(jar, classes, true);
                // Test-only AARs add classes and nothing else: no res folder and no R package.
                if (!scope.equals("main")) continue;
                Path res = dir.resolve("res"), rtxt = dir.resolve("R.txt");
                // Every name ends with "", so list(res, "") matches all entries and this only
                // checks that res is a non-empty folder.
                boolean hasRes = Files.isDirectory(res) && !list(res, "").isEmpty();
                if (hasRes) libRes.add(res);
                // A library without resources but with a non-empty R.txt still gets its package
                // added; a missing AndroidManifest.xml makes packageOf throw and stops the build.
                if (hasRes || (Files.exists(rtxt) && Files.size(rtxt) > 0)) libPackages.add(packageOf(dir.resolve("AndroidManifest.xml")));
            }
        }

        // Clearing gen first removes R.java files left from libraries that are no longer unpacked.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.toString(), "-F", out.resolve("resources.ap_").toString()));
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        if (!libPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", new LinkedHashSet<>(libPackages))); }
        System.out.println("[android-prep] " + libRes.size() + " AAR res dirs, R for " + packageOf(manifest) + " + " + libPackages);
        // The framework-res check happens after the command is built but before aapt starts, so a
        // missing file gives the install hint rather than an aapt error.
        if (!Files.exists(Paths.get(frameworkRes)))
            throw new IllegalStateException(frameworkRes + " missing: apt-get install -y aapt android-framework-res");
        Process p;
        try {
            // inheritIO sends aapt's output straight to the Maven console.
            p = new ProcessBuilder(cmd).inheritIO().start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run " + aapt + ": apt-get install -y aapt android-framework-res", e);
        }
        // A non-zero exit fails the build and prints the full command so it can be rerun by hand.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        // no library manifest adds anything Robolectric needs, so the app's manifest serves as the merged one
        Path mergedManifest = manifest;
        Path cfg = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        props.setProperty("android_resource_apk", out.resolve("resources.ap_").toString());
        props.setProperty("android_merged_manifest", mergedManifest.toString());
        props.setProperty("android_merged_assets", appAssets.toString());
        props.setProperty("android_custom_package", packageOf(manifest));
        try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by tools/AndroidPrep.java"); }
    }

    /**
     * Returns an empty list when the folder does not exist, and sorts the paths so the unpack
     * order stays the same between runs.
     */
    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    /**
     * classes.jar is unpacked before the sorted libs jars, and unzip replaces existing files, so a
     * class present in both ends up as the libs jar's copy.
     */
    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        jars.addAll(list(dir.resolve("libs"), ".jar"));
        return jars;
    }

    /**
     * Reads the package attribute of the manifest's root element; DOM gives an empty string when
     * the attribute is absent.
     */
    static String packageOf(Path manifest) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toFile())
                .getDocumentElement().getAttribute("package");
    }

    static void unzip(Path zip, Path dest, boolean skipMetaInf) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (skipMetaInf && e.getName().startsWith("META-INF/")) continue;
                // normalize folds "..", so an entry such as "../a" resolves outside dest and the
                // check below rejects it with an IOException.
                Path f = dest.resolve(e.getName()).normalize();
                if (!f.startsWith(dest)) throw new IOException("bad entry " + e.getName() + " in " + zip);
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                // Parent folders are created here because a zip need not hold directory entries
                // for every file's folder.
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts "gen/a/b" ahead of "gen/a" and "gen", so each file is deleted
            // before its folder, which must be empty for Files.delete to succeed.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
