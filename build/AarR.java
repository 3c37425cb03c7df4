/*
 * Generates an R class for each unpacked AAR's package, taking symbol names from the library's own
 * R.txt and values from the app's aapt R.txt. The app table is read first and patched by addLStar,
 * because the generation loop later adds the lStar styleable name to the library names and that
 * name only resolves if the app table already holds it. Names are grouped by manifest package,
 * then by type, into sorted maps, and one R.java is written per package. Library names the app
 * table lacks are left out of the output.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: writes the R class of each unpacked AAR's package. The symbols are the library's own
 * (its R.txt); the values are those of the one resource table that aapt made for the app
 * (target/aapt/R.txt). Usage: java AarR.java target/aar target/aapt/R.txt target/generated-sources/r
 */
public class AarR {
    /**
     * Only the first package="..." match in the manifest text is used, wherever it appears.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /** android:lStar (API 31) is stripped for aapt v1 but read by androidx.core; its framework id. */
    private static final String LSTAR = "0x01010647";

    public static void main(String[] args) throws IOException {
        // args[1] is the app table and args[0] the folder of AARs; the map keys are "type name".
        Map<String, String> app = readTable(Path.of(args[1]));
        addLStar(app, "ColorStateListItem");
        // TreeMaps and TreeSets make the output order, and so each generated file, stable from run
        // to run.
        Map<String, Map<String, TreeSet<String>>> byPackage = new TreeMap<>();
        try (Stream<Path> aars = Files.list(Path.of(args[0]))) {
            for (Path aar : aars.toList()) {
                Path rtxt = aar.resolve("R.txt");
                Path manifest = aar.resolve("AndroidManifest.xml");
                if (!Files.exists(rtxt) || !Files.exists(manifest)) {
                    continue;
                }
                Matcher m = PACKAGE.matcher(Files.readString(manifest));
                if (!m.find()) {
                    continue;
                }
                // AARs that declare the same package share one types map, so their names merge
                // into a single R class.
                Map<String, TreeSet<String>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
                for (String key : readTable(rtxt).keySet()) {
                    // Keys are built by readTable as "type name", so the split with limit 2 gives
                    // the type in tn[0] and the name in tn[1].
                    String[] tn = key.split(" ", 2);
                    types.computeIfAbsent(tn[0], k -> new TreeSet<>()).add(tn[1]);
                    // The library lists the styleable without an lStar index; adding the name here
                    // matches the entry addLStar put into the app table.
                    if (tn[0].equals("styleable") && tn[1].equals("ColorStateListItem")) {
                        types.get("styleable").add("ColorStateListItem_android_lStar");
                    }
                }
            }
        }
        for (Map.Entry<String, Map<String, TreeSet<String>>> p : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package ").append(p.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeSet<String>> t : p.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String name : t.getValue()) {
                    // A name found only in the library has no value here and is skipped, so it is
                    // not declared at all.
                    String value = app.get(t.getKey() + " " + name);
                    if (value == null) {
                        continue;
                    }
                    // Array values such as "{ 0x1, 0x2 }" become "new int[]{ 0x1, 0x2 }" in an
                    // int[] field; all other values become int fields.
                    String type = value.startsWith("{") ? "int[]" : "int";
                    String v = value.startsWith("{") ? "new int[]" + value : value;
                    sb.append("    public static ").append(type).append(' ').append(name).append(" = ").append(v).append(";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            // Package dots become folders, so a.b gives args[2]/a/b/R.java.
            Path out = Path.of(args[2], p.getKey().replace('.', '/'), "R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString(), StandardCharsets.UTF_8);
        }
    }

    /** "type name" to value ("0x7f..", a styleable index, or "{ 0x.., .. }") */
    private static Map<String, String> readTable(Path rtxt) throws IOException {
        // LinkedHashMap keeps file order; a repeated key overwrites the value but keeps its first
        // position.
        Map<String, String> table = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
            // Lines read "int type name value" or "int[] styleable name { .. }"; limit 4 keeps the
            // spaced array whole in f[3], and shorter lines are ignored.
            String[] f = line.trim().split(" ", 4);
            if (f.length == 4) {
                table.put(f[1] + " " + f[2], f[3].trim());
            }
        }
        return table;
    }

    /** Puts android:lStar back into the styleable array, kept sorted, and re-indexes its entries. */
    private static void addLStar(Map<String, String> app, String styleable) {
        // Returning when the lStar child already exists means a second call changes nothing.
        String array = app.get("styleable " + styleable);
        if (array == null || app.containsKey("styleable " + styleable + "_android_lStar")) {
            return;
        }
        List<String> ids = new ArrayList<>();
        // Braces and whitespace are removed and empty parts dropped, so "{ }" yields no ids.
        for (String s : array.replaceAll("[{}\\s]", "").split(",")) {
            if (!s.isEmpty()) {
                ids.add(s);
            }
        }
        Map<String, String> children = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : app.entrySet()) {
            // Each child key maps to the id it indexed, so it can be re-indexed after sorting.
            // Example: ids 0x010101a5, 0x7f040030 with _alpha=1; adding 0x01010647 and sorting
            // makes _alpha 2 and lStar 1.
            if (e.getKey().startsWith("styleable " + styleable + "_")) {
                children.put(e.getKey(), ids.get(Integer.parseInt(e.getValue())));
            }
        }
        children.put("styleable " + styleable + "_android_lStar", LSTAR);
        ids.add(LSTAR);
        // Long.decode reads the 0x prefix, so the sort is numeric, not textual.
        ids.sort((a, b) -> Long.compare(Long.decode(a), Long.decode(b)));
        app.put("styleable " + styleable, "{ " + String.join(", ", ids) + " }");
        for (Map.Entry<String, String> c : children.entrySet()) {
            app.put(c.getKey(), String.valueOf(ids.indexOf(c.getValue())));
        }
    }
}
