/*
 * Turns the AAR libraries copied into target/aar and the app's own resources into the inputs that
 * the Java compile and the Robolectric tests read. It takes two arguments, the project root and a
 * framework APK. main runs its steps in a fixed order, and each step reads files written by the
 * one before. The unpacked library folders feed the aapt2 link. The stable-ids file built from
 * R.java keeps the app's resource ids unchanged through the link. The R.txt that the link emits
 * supplies the values for the library R classes. The static helpers parse text with regexes and
 * run aapt2 as a child process, so any failed step stops the whole build.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android half of the build, run by the parent pom before app/ compiles (java AndroidResources.java ROOT FRAMEWORK_APK):
 * 1. each AAR that the pom copied into target/aar: its classes (and libs/*.jar) merged into target/aar-classes.jar,
 *    its res/, R.txt and manifest kept under target/aar/NAME/;
 * 2. target/gen/stable-ids.txt pins the ids of src/main/java/com/garsafen/chat/R.java by resource name;
 * 3. Debian's aapt2 compiles src/main/res and the libraries' res, and links them with src/main/assets into
 *    target/resources.ap_, keeping the pinned ids;
 * 4. target/gen/r: the R class of each library package (its own symbols, values from the linked table) and of
 *    com.valmetia.imemodule; the app keeps its given R.java, so the one aapt writes for com.garsafen.chat is dropped;
 * 5. target/gen/test-config/com/android/tools/test_config.properties points Robolectric at the linked table.
 */
public class AndroidResources {
    static final String APP_PACKAGE = "com.garsafen.chat";
    static final List<String> EXTRA_PACKAGES = List.of("com.valmetia.imemodule");
    /**
     * Matches an int field of R.java whose value is hex or decimal; group 2 is later read with
     * Long.decode, which accepts both forms. int[] fields do not match.
     */
    static final Pattern R_FIELD = Pattern.compile("public static int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
    /**
     * Each nested class header sets the resource type that the fields after it belong to.
     */
    static final Pattern R_CLASS = Pattern.compile("public static final class (\\w+)");
    /**
     * Requires name to be the first attribute of the style element; a style whose name comes later
     * is not picked up.
     */
    static final Pattern STYLE = Pattern.compile("<style\\s+name=\"([^\"]+)\"");
    static final String AAPT2 = "/usr/lib/android-sdk/build-tools/debian/aapt2";

    public static void main(String[] args) throws Exception {
        // Both arguments are required; with fewer than two the array access throws before anything
        // is written.
        Path root = Paths.get(args[0]).toAbsolutePath(), framework = Paths.get(args[1]);
        Path target = root.resolve("target"), aarDir = target.resolve("aar"), gen = target.resolve("gen");
        Path mainDir = root.resolve("src/main"), res = mainDir.resolve("res"), assets = mainDir.resolve("assets");
        // gen is cleared first, so R classes or stable ids left by an earlier run cannot leak into
        // this one.
        deleteTree(gen);
        Files.createDirectories(gen.resolve("r"));

        // 1. The libraries.
        List<Path> libraries = new ArrayList<>();
        // Names already written to the merged jar. The first library in sorted order to supply a
        // name wins, and later copies are skipped, since a zip output stream rejects a second
        // entry with the same name.
        Set<String> written = new HashSet<>();
        try (ZipOutputStream jar = new ZipOutputStream(Files.newOutputStream(target.resolve("aar-classes.jar")));
             Stream<Path> aars = Files.list(aarDir)) {
            // Sorting fixes the merge order, and with it which duplicate class wins and the
            // overlay order of the link, across runs.
            for (Path aar : aars.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                // For example target/aar/foo.aar unpacks to target/aar/foo. The folder is cleared
                // first so that files from an older unpack do not remain.
                Path out = aarDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                deleteTree(out);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String name = e.getName();
                        if (e.isDirectory()) continue;
                        // && binds tighter than ||, so this accepts classes.jar or any jar under
                        // libs/. Other entries are kept only if they are resources, R.txt or the
                        // manifest, and are dropped otherwise.
                        if (name.equals("classes.jar") || name.startsWith("libs/") && name.endsWith(".jar")) {
                            mergeClasses(zip.getInputStream(e), jar, written);
                        } else if (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                            Path to = out.resolve(name);
                            Files.createDirectories(to.getParent());
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, to); }
                        }
                    }
                }
                // Added even when the AAR has no res, R.txt or manifest; the later steps check for
                // each file before using it.
                libraries.add(out);
            }
        }

        // 2. The stable ids: every entry of the given R.java, by its resource name.
        Map<String, String> styleNames = new HashMap<>();
        // R.java turns the dots of style names into underscores, so the dotted names are recovered
        // from the XML for the stable ids. Without res the map stays empty and the underscored
        // name is used as it is.
        if (Files.isDirectory(res)) styleNames = styleNames(res);
        StringBuilder stable = new StringBuilder();
        String type = null;
        for (String line : Files.readAllLines(root.resolve("src/main/java/com/garsafen/chat/R.java"))) {
            Matcher c = R_CLASS.matcher(line), f = R_FIELD.matcher(line);
            if (c.find()) type = c.group(1);
            else if (f.find() && !type.equals("styleable")) {
                String name = type.equals("style") ? styleNames.getOrDefault(f.group(1), f.group(1)) : f.group(1);
                // For example, in class string the field app_name = 0x7f0f001b becomes
                // "com.garsafen.chat:string/app_name = 0x7f0f001b". A decimal value is printed as
                // eight hex digits in the same way.
                stable.append(String.format("%s:%s/%s = 0x%08x%n", APP_PACKAGE, type, name, Long.decode(f.group(2))));
            }
        }
        Files.writeString(gen.resolve("stable-ids.txt"), stable);

        // 3. Compile each resource folder, then link them: the libraries as overlays in order, the app's last.
        List<String> link = new ArrayList<>(List.of(AAPT2, "link", "--auto-add-overlay", "--no-version-vectors",
                "--manifest", mainDir.resolve("AndroidManifest.xml").toString(), "-I", framework.toString(),
                "-o", target.resolve("resources.ap_").toString(), "--java", gen.resolve("r").toString(),
                "--output-text-symbols", gen.resolve("R.txt").toString(), "--stable-ids", gen.resolve("stable-ids.txt").toString(),
                "--extra-packages", String.join(":", EXTRA_PACKAGES)));
        // Each -R is linked as an overlay over the ones before it, so for a resource defined twice
        // the later library wins, and the app's own resources, added last, win over all of them.
        for (Path lib : libraries) {
            if (Files.isDirectory(lib.resolve("res"))) link.addAll(List.of("-R", compile(lib.resolve("res"), lib.resolve("res.zip"))));
        }
        if (Files.isDirectory(res)) link.addAll(List.of("-R", compile(res, gen.resolve("res.zip"))));
        if (Files.isDirectory(assets)) link.addAll(List.of("-A", assets.toString()));
        run(link);
        Files.delete(gen.resolve("r/" + APP_PACKAGE.replace('.', '/') + "/R.java"));

        // 4. The libraries' R classes.
        Map<String, String> table = new HashMap<>();
        // Each R.txt line has four space-separated parts: java type, type, name and value. It is
        // keyed by "type name", e.g. "string app_name". Splitting into at most four parts keeps an
        // int[] value that contains spaces in one piece.
        for (String line : Files.readAllLines(gen.resolve("R.txt"))) {
            String[] part = line.split(" ", 4);
            table.put(part[1] + " " + part[2], line);
        }
        Map<String, TreeSet<String>> byPackage = new TreeMap<>();
        for (Path lib : libraries) {
            String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
            List<String[]> symbols = readSymbols(lib.resolve("R.txt"));
            // A library gets no R class if it lacks a manifest package, has no symbols, or claims
            // the app's package. Libraries that share one package merge into one sorted set, so
            // that package gets a single R holding the union of their symbols.
            if (pkg == null || symbols.isEmpty() || pkg.equals(APP_PACKAGE)) continue;
            for (String[] s : symbols) byPackage.computeIfAbsent(pkg, k -> new TreeSet<>()).add(s[1] + " " + s[2]);
        }
        for (Map.Entry<String, TreeSet<String>> e : byPackage.entrySet()) {
            writeR(gen.resolve("r"), e.getKey(), e.getValue(), table);
        }

        // 5. Robolectric's view of the build.
        Path config = gen.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Points the test run at the app's manifest, its assets and the linked resources.ap_, with
        // the app package as the R package.
        Files.writeString(config, "android_merged_manifest=" + mainDir.resolve("AndroidManifest.xml")
                + "\nandroid_merged_assets=" + assets + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * Copies the entries of one inner jar into the merged jar. Class files and Kotlin module files
     * are kept even under META-INF. Every other META-INF entry and every directory entry is
     * dropped.
     */
    static void mergeClasses(InputStream in, ZipOutputStream out, Set<String> written) throws IOException {
        ZipInputStream classes = new ZipInputStream(in);
        for (ZipEntry e; (e = classes.getNextEntry()) != null; ) {
            String name = e.getName();
            boolean wanted = name.endsWith(".class") || name.endsWith(".kotlin_module")
                    || !name.startsWith("META-INF/") && !e.isDirectory();
            if (!wanted || !written.add(name)) continue;
            out.putNextEntry(new ZipEntry(name));
            classes.transferTo(out);
            out.closeEntry();
        }
    }

    /** Lines of an R.txt as {javaType, type, name, value}. */
    static List<String[]> readSymbols(Path rTxt) throws IOException {
        // A library with no R.txt yields an empty list, and step 4 then skips it.
        if (!Files.exists(rTxt)) return List.of();
        return Files.readAllLines(rTxt).stream().filter(l -> !l.isBlank()).map(l -> l.split(" ", 4))
                .collect(Collectors.toList());
    }

    /** The dotted names of the app's styles, by the underscored names that R.java gives them. */
    static Map<String, String> styleNames(Path res) throws IOException {
        Map<String, String> names = new HashMap<>();
        try (Stream<Path> walk = Files.walk(res)) {
            // Scans every XML file under res, not only values folders; only style elements match
            // the pattern.
            for (Path file : walk.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = STYLE.matcher(Files.readString(file, StandardCharsets.UTF_8));
                while (m.find()) names.put(m.group(1).replace('.', '_'), m.group(1));
            }
        }
        return names;
    }

    static String compile(Path resDir, Path zip) throws IOException, InterruptedException {
        run(List.of(AAPT2, "compile", "--dir", resDir.toString(), "-o", zip.toString()));
        return zip.toString();
    }

    /**
     * inheritIO lets aapt2's messages appear in the build output. A non-zero exit stops the build
     * with the full command line in the message.
     */
    static void run(List<String> command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", command));
    }

    static String packageOf(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." found anywhere in the manifest text.
        Matcher m = Pattern.compile("package=\"([\\w.]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Writes one R class for a package, with one nested class per resource type in sorted order.
     * Only symbols found in the linked table are written, so each value comes from this link and
     * not from the library's own R.txt.
     */
    static void writeR(Path dir, String pkg, Set<String> symbols, Map<String, String> table) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String key : symbols) {
            String line = table.get(key);
            if (line == null) continue;
            String[] part = line.split(" ", 4);
            String javaType = part[0], type = part[1], name = part[2], value = part[3];
            // Adds a space inside the braces of an int[] value before it is written as a Java
            // array initializer.
            if (javaType.equals("int[]")) value = value.replace("{", "{ ").replace("}", " }").trim();
            classes.computeIfAbsent(type, k -> new StringBuilder()).append("    public static final ").append(javaType)
                    .append(' ').append(name).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
            src.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
        }
        Path file = dir.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.append("}\n"));
    }

    /**
     * Reverse path order puts each file before the folder that holds it, so every folder is
     * already empty when it is deleted. A missing folder is left alone.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
