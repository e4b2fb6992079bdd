/*
 * Prepares Android resources for JVM unit tests. Unless both outputs are newer than every input,
 * it unpacks the AARs under target/aar, runs aapt once over the app and library resources and
 * writes the properties file Robolectric reads. Test AARs only give classes to test-classes.
 * Compile AARs give classes to classes and, through unpack, also add -S directories and package
 * names to the shared aapt command. Unpacking must come before --extra-packages is appended and
 * aapt starts, and the R.java patch runs only after aapt has written its sources.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

// Unpacks the AARs copied to target/aar, compiles the resources with aapt and writes Robolectric's test config.
public class PrepareAndroid {
    static final Path T = Path.of("target"), AP = T.resolve("resources.ap_"), R = T.resolve("generated-sources/r");
    static final String PKG = "com.fennofen.xiangchangshui", FW = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] a) throws Exception {
        List<Path> in = List.of(Path.of("src/main/res"), Path.of("src/main/assets"), Path.of("src/main/AndroidManifest.xml"), T.resolve("aar"), Path.of("buildtools"));
        // newest returns 0 when no input exists, so the skip then depends only on both outputs
        // existing; buildtools is itself an input, so editing this script forces a rerun.
        if (Files.exists(AP) && Files.exists(R) && newest(in) < Files.getLastModifiedTime(AP).toMillis()) return;
        // src/main/res is the first -S, so for aapt its resources win over same-named ones in the
        // AAR directories added later; --auto-add-overlay lets those later directories add
        // resources the app does not define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-I", FW,
                "-M", "src/main/AndroidManifest.xml", "-J", R.toString(), "-F", AP.toString(), "-S", "src/main/res"));
        if (Files.isDirectory(Path.of("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        List<String> pkgs = new ArrayList<>();
        unpack(T.resolve("aar/test"), T.resolve("test-classes"), null, null);
        unpack(T.resolve("aar/compile"), T.resolve("classes"), cmd, pkgs);
        // With two libraries this adds e.g. --extra-packages a.b:c.d, so aapt also writes an
        // R.java in each library package.
        if (!pkgs.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", pkgs)));
        Files.createDirectories(R);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + cmd);
        try (Stream<Path> s = Files.walk(R)) {
            for (Path f : s.filter(x -> x.endsWith("R.java")).toList()) {
                String j = Files.readString(f);
                // unpack strips the android:lStar attribute from library values, so aapt generates
                // no android_lStar index; the alias to ColorStateListItem_lStar restores that
                // name, and the contains check keeps reruns from adding it twice.
                if (!j.contains("ColorStateListItem_android_lStar"))
                    Files.writeString(f, j.replaceFirst("(int ColorStateListItem_lStar\\s*=\\s*\\d+;)",
                            "$1 public static final int ColorStateListItem_android_lStar = ColorStateListItem_lStar;"));
            }
        }
        Path cfg = T.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + Path.of("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + AP.toAbsolutePath() + "\nandroid_custom_package=" + PKG + "\n");
    }

    /**
     * Latest modification time in milliseconds over every file and directory under the roots; a
     * root that is a single file counts as itself.
     */
    static long newest(List<Path> roots) throws IOException {
        long m = 0;
        for (Path r : roots) if (Files.exists(r)) try (Stream<Path> s = Files.walk(r)) {
            for (Path f : s.toList()) m = Math.max(m, Files.getLastModifiedTime(f).toMillis());
        }
        return m;
    }

    // Classes (classes.jar, libs/*.jar) go to out; with cmd set, res/ is copied, patched for aapt 1 and added as -S.
    static void unpack(Path dir, Path out, List<String> cmd, List<String> pkgs) throws IOException {
        if (!Files.isDirectory(dir)) return;
        List<Path> aars;
        // Sorted so the -S order, and with it which library wins a resource clash, is the same on
        // every run.
        try (Stream<Path> s = Files.list(dir)) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : aars) try (ZipFile z = new ZipFile(aar.toFile())) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(z.getEntry("AndroidManifest.xml")).readAllBytes()));
            // Without a package attribute the AAR's file name is used, e.g. its resources go under
            // target/aar-res/x.aar/res.
            String pkg = m.find() ? m.group(1) : aar.getFileName().toString();
            Path res = T.resolve("aar-res/" + pkg);
            boolean hasRes = false;
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) jar(z.getInputStream(e), out);
                else if (cmd != null && n.startsWith("res/")) {
                    byte[] b = z.getInputStream(e).readAllBytes();
                    if (n.matches("res/values[^/]*/.*\\.xml")) b = new String(b, "UTF-8").replaceAll("<id name=", "<item type=\"id\" name=")
                            .replaceAll("<attr name=\"android:lStar\"\\s*/>", "").getBytes("UTF-8");
                    Path f = res.resolve(n);
                    Files.createDirectories(f.getParent());
                    Files.write(f, b);
                    hasRes = true;
                }
            }
            if (hasRes) { cmd.addAll(List.of("-S", res.resolve("res").toString())); pkgs.add(pkg); }
        }
    }

    /**
     * Entries whose normalized path leaves out, such as ../a.class, are skipped; REPLACE_EXISTING
     * lets a later jar overwrite a class that an earlier one wrote.
     */
    static void jar(InputStream in, Path out) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            Path f = out.resolve(e.getName()).normalize();
            if (e.isDirectory() || !f.startsWith(out) || e.getName().endsWith("module-info.class")) continue;
            Files.createDirectories(f.getParent());
            Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
