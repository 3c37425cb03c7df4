/*
 * Rewrites the res folders of each AAR under args[0] in place, skipping any folder without res or
 * that already has the marker file. fix first deletes qualifier folders for API 30 and up. It then
 * gathers macro definitions from all remaining values folders. A second pass rewrites every XML
 * file. Macros must be collected before any rewrite, because the rewrite strips the macro elements
 * and substitutes their values into files in other folders. The marker is written only after fix
 * returns, so a run that throws is retried next time.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: makes the res/ folders of the unpacked AARs readable by Debian's aapt (v1), which
 * knows the framework resources of API 29 and none of aapt2's newer syntax. Idempotent: a marker
 * file in each AAR folder says it was done. Usage: java AarResFix.java target/aar
 */
public class AarResFix {
    /**
     * The lookahead makes -vNN a whole qualifier segment, as in values-v31 or drawable-night-v30.
     */
    private static final Pattern QUALIFIER_API = Pattern.compile("-v(\\d+)(?=-|$)");
    /**
     * Covers both the self-closing and the empty-body id forms.
     */
    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    private static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    /**
     * Removes format from declarations of android: attributes when format follows the name; the
     * _FIRST pattern handles format before the name.
     */
    private static final Pattern ANDROID_ATTR_FORMAT =
            Pattern.compile("(<attr\\s[^>]*?name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"");
    private static final Pattern ANDROID_ATTR_FORMAT_FIRST =
            Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
    /**
     * Matches only dimens whose text ends with %, which are rewritten as typed items.
     */
    private static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    private static final Pattern LSTAR_ATTR = Pattern.compile("\\s*<attr\\s+name=\"android:lStar\"\\s*/>");
    private static final Pattern LSTAR_VALUE = Pattern.compile("\\s+android:lStar=\"[^\"]*\"");

    public static void main(String[] args) throws IOException {
        try (Stream<Path> aars = Files.list(Path.of(args[0]))) {
            for (Path aar : aars.toList()) {
                Path res = aar.resolve("res");
                Path marker = aar.resolve(".aapt1-fixed");
                if (!Files.isDirectory(res) || Files.exists(marker)) {
                    continue;
                }
                fix(res);
                Files.writeString(marker, "");
            }
        }
    }

    private static void fix(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.filter(Files::isDirectory).toList();
        }
        List<Path> kept = new ArrayList<>();
        for (Path dir : dirs) {
            Matcher m = QUALIFIER_API.matcher(dir.getFileName().toString());
            // values-v29 is kept; values-v30 and values-v31 are deleted with their contents.
            if (m.find() && Integer.parseInt(m.group(1)) >= 30) {
                deleteTree(dir);
            } else {
                kept.add(dir);
            }
        }
        Map<String, String> macros = new HashMap<>();
        for (Path dir : kept) {
            if (dir.getFileName().toString().startsWith("values")) {
                for (Path f : xmlFiles(dir)) {
                    Matcher m = MACRO.matcher(read(f));
                    while (m.find()) {
                        // A macro name defined in several files keeps whichever definition is read
                        // last.
                        macros.put(m.group(1), m.group(2).trim());
                    }
                }
            }
        }
        for (Path dir : kept) {
            boolean values = dir.getFileName().toString().startsWith("values");
            for (Path f : xmlFiles(dir)) {
                String text = read(f);
                String out = text;
                if (values) {
                    out = ID_TAG.matcher(out).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    out = MACRO.matcher(out).replaceAll("");
                    out = LSTAR_ATTR.matcher(out).replaceAll("");
                    // Runs before the next rule, which only matches format after the name.
                    out = ANDROID_ATTR_FORMAT_FIRST.matcher(out).replaceAll("<attr $1");
                    out = ANDROID_ATTR_FORMAT.matcher(out).replaceAll("$1");
                    out = FRACTION_DIMEN.matcher(out).replaceAll("<item type=\"dimen\" name=\"$1\">$2</item>");
                } else {
                    // Outside values folders, id references become the @+id/ form, which also
                    // declares the id.
                    out = out.replace("\"@id/", "\"@+id/");
                }
                // lStar attribute values are stripped from every file, values or not.
                out = LSTAR_VALUE.matcher(out).replaceAll("");
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    // Handles two forms: a macro reference as element text ending at "<", and a
                    // quoted attribute value.
                    out = out.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                            .replace("\"@macro/" + e.getKey() + "\"", "\"" + e.getValue() + "\"");
                }
                // Unchanged files are not rewritten.
                if (!out.equals(text)) {
                    Files.writeString(f, out, StandardCharsets.UTF_8);
                }
            }
        }
    }

    private static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
    }

    private static String read(Path f) throws IOException {
        return Files.readString(f, StandardCharsets.UTF_8);
    }

    private static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parent, so each directory is empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) {
                Files.delete(p);
            }
        }
    }
}
