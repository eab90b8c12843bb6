import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by exec-maven-plugin at generate-sources (java source-launcher mode, no compile step).
 *
 * 1. Unpacks every AAR listed by dependency:build-classpath into target/aars/GROUP_ARTIFACT/
 *    (maven-dependency-plugin cannot unpack .aar: "No such archiver: 'aar'").
 * 2. Extracts each AAR's classes.jar and libs/*.jar into target/classes (test-scope AARs into
 *    target/test-classes), which is how their classes reach javac's and surefire's class path.
 * 3. Runs aapt (v1): app res/ first, then every AAR res/ as an auto-added overlay; R.java for the app
 *    package and, via --extra-packages, for every AAR package that has resources (non-empty R.txt).
 * 4. Writes com/android/tools/test_config.properties for Robolectric's binary resources mode.
 * 5. Optional relocation (relocate=GROUP:ARTIFACT|old>new|old>new...): rewrites class names while
 *    extracting one AAR's classes, e.g. androidx.dynamicanimation 1.0.0 back to the
 *    android.support.animation names of the unserved support-dynamic-animation 28.0.0.
 *
 * Arguments are key=value pairs; see main().
 */
public class AndroidPrep {
  public static void main(String[] args) throws Exception {
    Map<String, String> a = new LinkedHashMap<>();
    for (String arg : args) {
      int i = arg.indexOf('=');
      a.put(arg.substring(0, i), arg.substring(i + 1));
    }
    Path repo = Paths.get(a.get("repo"));
    Path target = Paths.get(a.get("target"));
    Path classes = Paths.get(a.get("classes"));
    Path testClasses = Paths.get(a.get("testClasses"));
    Path manifest = Paths.get(a.get("manifest"));
    Path res = Paths.get(a.get("res"));
    Path assets = Paths.get(a.get("assets"));
    Path rDir = Paths.get(a.get("rDir"));
    Path apk = Paths.get(a.get("apk"));
    String appPackage = a.get("package");
    String aapt = a.getOrDefault("aapt", "aapt");
    String frameworkRes = a.get("frameworkRes");

    List<Path> mainAars = readList(Paths.get(a.get("aarList")));
    List<Path> testAars = readList(Paths.get(a.get("testAarList")));
    Path aarRoot = target.resolve("aars");

    // relocate=GROUP:ARTIFACT|from>to|from>to  (may be given several times as relocate1=, relocate2= ...)
    for (Map.Entry<String, String> e : a.entrySet()) {
      if (!e.getKey().startsWith("relocate")) continue;
      String[] parts = e.getValue().split("\\|");
      Map<String, String> rules = new LinkedHashMap<>();
      for (int i = 1; i < parts.length; i++) {
        String[] ft = parts[i].split(">");
        rules.put(ft[0], ft[1]);
      }
      RELOCATIONS.put(parts[0].replace(':', '_'), rules);
    }

    List<Path> mainDirs = new ArrayList<>();
    for (Path aar : mainAars) mainDirs.add(unpackAar(repo, aar, aarRoot, classes));
    for (Path aar : testAars) unpackAar(repo, aar, aarRoot, testClasses);

    // aapt inputs: app res first (it wins), then AAR res folders in Maven's resolution order.
    List<String> cmd = new ArrayList<>();
    cmd.add(aapt);
    cmd.add("package");
    cmd.add("-f");
    cmd.add("-m");
    cmd.add("--auto-add-overlay");
    cmd.add("-M"); cmd.add(manifest.toString());
    cmd.add("-I"); cmd.add(frameworkRes);
    cmd.add("-S"); cmd.add(res.toString());
    // stand-ins' resources (stubs/res) come right after the app's own
    List<Path> extraRes = new ArrayList<>();
    for (String r : a.getOrDefault("extraRes", "").split(",")) {
      if (!r.isBlank() && Files.isDirectory(Paths.get(r))) extraRes.add(Paths.get(r));
    }
    for (Path r : extraRes) { cmd.add("-S"); cmd.add(r.toString()); }
    Set<String> extra = new LinkedHashSet<>();
    for (Path dir : mainDirs) {
      Path r = dir.resolve("res");
      if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
      Path rTxt = dir.resolve("R.txt");
      boolean relocated = RELOCATIONS.containsKey(dir.getFileName().toString());
      if (!relocated && Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) {
        String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
        if (pkg != null && !pkg.equals(appPackage)) extra.add(pkg);
      }
    }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.add("-J"); cmd.add(rDir.toString());
    cmd.add("-F"); cmd.add(apk.toString());
    cmd.add("--output-text-symbols"); cmd.add(target.toString());
    if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }

    // Skip aapt when nothing it reads changed (keeps R.java untouched, so javac can stay incremental).
    Path stamp = target.resolve("aapt.cmd");
    String cmdLine = String.join(" ", cmd);
    long newest = Math.max(newestMtime(res), Math.max(newestMtime(assets), Files.getLastModifiedTime(manifest).toMillis()));
    for (Path r : extraRes) newest = Math.max(newest, newestMtime(r));
    for (Path aar : mainAars) newest = Math.max(newest, Files.getLastModifiedTime(aar).toMillis());
    boolean upToDate = Files.exists(apk) && Files.exists(stamp)
        && Files.readString(stamp).equals(cmdLine)
        && Files.getLastModifiedTime(apk).toMillis() >= newest;
    if (upToDate) {
      System.out.println("[AndroidPrep] resources up to date: " + apk);
    } else {
      Files.createDirectories(rDir);
      Files.deleteIfExists(apk);
      System.out.println("[AndroidPrep] " + cmdLine);
      Process p = new ProcessBuilder(cmd).inheritIO().start();
      int rc = p.waitFor();
      if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
      Files.writeString(stamp, cmdLine);
    }

    // Robolectric binary-resources mode reads this file from the test class path.
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    String props =
        "android_merged_manifest=" + manifest + "\n"
            + "android_merged_resources=" + res + "\n"
            + "android_merged_assets=" + assets + "\n"
            + "android_resource_apk=" + apk + "\n"
            + "android_custom_package=" + appPackage + "\n";
    Files.writeString(cfg, props);
    System.out.println("[AndroidPrep] wrote " + cfg);
  }

  /** Paths written by dependency:build-classpath (path separator joined, may be empty). */
  static List<Path> readList(Path file) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.exists(file)) return out;
    for (String s : Files.readString(file).trim().split(java.io.File.pathSeparator)) {
      if (!s.isBlank()) out.add(Paths.get(s.trim()));
    }
    return out;
  }

  /** Unpacks one AAR (once per AAR file time) and copies its jars' classes into classesDir. */
  static Path unpackAar(Path repo, Path aar, Path aarRoot, Path classesDir) throws IOException {
    // repo/<group path>/<artifactId>/<version>/<artifactId>-<version>.aar
    Path versionDir = aar.getParent();
    Path artifactDir = versionDir.getParent();
    String group = repo.relativize(artifactDir.getParent()).toString().replace(java.io.File.separatorChar, '.').replace('/', '.');
    Path dir = aarRoot.resolve(group + "_" + artifactDir.getFileName());
    Path marker = dir.resolve(".unpacked-" + classesDir.getFileName());
    FileTime aarTime = Files.getLastModifiedTime(aar);
    if (Files.exists(marker) && Files.getLastModifiedTime(marker).compareTo(aarTime) >= 0) {
      return dir;
    }
    if (Files.exists(dir)) {
      try (Stream<Path> s = Files.walk(dir)) {
        for (java.util.Iterator<Path> it = s.sorted(java.util.Comparator.reverseOrder()).iterator(); it.hasNext(); ) {
          Files.delete(it.next());
        }
      }
    }
    unzip(Files.newInputStream(aar), dir, null);
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    Path libs = dir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
        for (Path j : ds) jars.add(j);
      }
    }
    Map<String, String> rules = RELOCATIONS.get(dir.getFileName().toString());
    for (Path j : jars) {
      if (rules == null) unzip(Files.newInputStream(j), classesDir, "META-INF/");
      else unzipRelocated(j, classesDir, rules);
    }
    Files.write(marker, new byte[0]);
    return dir;
  }

  static final Map<String, Map<String, String>> RELOCATIONS = new LinkedHashMap<>();

  /** Extracts .class entries, renaming them and every class name inside their constant pools. */
  static void unzipRelocated(Path jar, Path dest, Map<String, String> rules) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
        byte[] bytes = relocateClass(zin.readAllBytes(), rules);
        Path out = dest.resolve(relocate(e.getName(), rules)).normalize();
        Files.createDirectories(out.getParent());
        Files.write(out, bytes);
      }
    }
  }

  static String relocate(String s, Map<String, String> rules) {
    for (Map.Entry<String, String> r : rules.entrySet()) s = s.replace(r.getKey(), r.getValue());
    return s;
  }

  /** Rewrites the CONSTANT_Utf8 entries of a class file (names, descriptors and signatures live there). */
  static byte[] relocateClass(byte[] in, Map<String, String> rules) throws IOException {
    java.io.DataInputStream din = new java.io.DataInputStream(new java.io.ByteArrayInputStream(in));
    java.io.ByteArrayOutputStream bout = new java.io.ByteArrayOutputStream(in.length + 256);
    java.io.DataOutputStream dout = new java.io.DataOutputStream(bout);
    dout.writeInt(din.readInt());        // magic
    dout.writeInt(din.readInt());        // minor + major
    int count = din.readUnsignedShort();
    dout.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = din.readUnsignedByte();
      dout.writeByte(tag);
      switch (tag) {
        case 1: dout.writeUTF(relocate(din.readUTF(), rules)); break;          // Utf8
        case 3: case 4: dout.writeInt(din.readInt()); break;                     // Integer, Float
        case 5: case 6: dout.writeLong(din.readLong()); i++; break;              // Long, Double
        case 7: case 8: case 16: case 19: case 20: dout.writeShort(din.readUnsignedShort()); break;
        case 9: case 10: case 11: case 12: case 17: case 18: dout.writeInt(din.readInt()); break;
        case 15: dout.writeByte(din.readUnsignedByte()); dout.writeShort(din.readUnsignedShort()); break;
        default: throw new IOException("unknown constant pool tag " + tag);
      }
    }
    din.transferTo(dout);                // the rest of the class file only holds indexes
    dout.flush();
    return bout.toByteArray();
  }

  static void unzip(InputStream in, Path dest, String skipPrefix) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(in)) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        String name = e.getName();
        if (skipPrefix != null && name.startsWith(skipPrefix)) continue;
        Path out = dest.resolve(name).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + name);
        if (e.isDirectory()) {
          Files.createDirectories(out);
        } else {
          Files.createDirectories(out.getParent());
          Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
    return m.find() ? m.group(1) : null;
  }

  static long newestMtime(Path dir) throws IOException {
    if (!Files.exists(dir)) return 0;
    try (Stream<Path> s = Files.walk(dir)) {
      return s.mapToLong(p -> p.toFile().lastModified()).max().orElse(0);
    }
  }
}
