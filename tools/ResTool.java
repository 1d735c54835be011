/*
 * Reads the expected ids from the handwritten R classes, prepares resource folders for aapt, links
 * them, undoes the type-id exchange in every output, and verifies the result. main runs the steps
 * in a fixed order. readR fills the expected map, which becomes public.xml, and aapt writes
 * resources.ap_ and the generated R sources under TARGET_DIR. swapApk then rewrites the .ap_
 * through swapTable, swapPackage, swapEntries, swapXml and swapValue, and a regex rewrites the
 * generated R sources. check runs last and reads the rewritten .ap_. Every binary rewrite goes
 * through swap, so each output moves the same two type bytes.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step: links the app's and the AARs' resources with Debian's aapt (v1) and keeps the ids
 * written in the first commit's R classes.
 *
 * aapt v1 insists that attr is type 0x01, but those R classes give anim 0x01 and attr 0x04. So
 * public.xml is written with the two exchanged, aapt runs, and the two are exchanged back in
 * resources.arsc, in every compiled XML of the .ap_ and in the generated R classes. Then the
 * table is compared with the R classes and the build fails on any other number.
 *
 * Usage: java tools/ResTool.java TARGET_DIR MERGED_MANIFEST FRAMEWORK_RES AAR_UNPACK_DIR
 */
public class ResTool {
    /**
     * The two type ids that trade places; swap, swapPackage and the R-source regex all rely on
     * these values.
     */
    static final int SWAP_A = 0x01, SWAP_B = 0x04;
    static final String[] OWN_R = {
        "src/main/java/com/example/GBIapp/R.java", "src/main/java/androidx/recyclerview/R.java"};

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]), manifest = Paths.get(args[1]);
        String frameworkRes = args[2];
        Path aarRoot = Paths.get(args[3]);

        // Keys are "type/name", for example "attr/foo", and values are the ids from the R classes;
        // the TreeMap gives public.xml a stable order.
        Map<String, Integer> want = new TreeMap<>();
        for (String r : OWN_R) readR(Paths.get(r), want);

        // The app's resources, with public.xml pinning every id of the R classes.
        Path appRes = target.resolve("res-app");
        // The copy is rebuilt from scratch because copyTree uses Files.copy without replace, which
        // would fail on leftover files.
        deleteTree(appRes);
        copyTree(Paths.get("src/main/res"), appRes, false);
        Files.createDirectories(appRes.resolve("values"));
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // A layout that is not written yet is left out until its screen gets one.
        want.keySet().removeIf(k -> k.startsWith("layout/") && !Files.exists(appRes.resolve(k + ".xml")));
        for (Map.Entry<String, Integer> e : want.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            String name = e.getKey().substring(type.length() + 1);
            // An id resource gets an item declaration as well as its public line.
            if (type.equals("id")) pub.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            // The pinned id is exchanged here because aapt must see attr as type 0x01; for
            // example, an R value of 0x7f040005 is written as 0x7f010005.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, swap(e.getValue())));
        }
        Files.writeString(appRes.resolve("values/public.xml"), pub.append("</resources>\n"));

        // The AARs' resources, rewritten where aapt v1 reads them otherwise.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
            "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes, "-S", appRes.toString()));
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        // Sorting makes the order of the -S folders the same on every run.
        try (Stream<Path> s = Files.list(aarRoot)) { aars = s.sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (Files.isDirectory(res)) {
                Path copy = target.resolve("res-aar").resolve(aar.getFileName());
                deleteTree(copy);
                copyTree(res, copy, true);
                cmd.add("-S");
                cmd.add(copy.toString());
            }
            Path rtxt = aar.resolve("R.txt");
            // Only AARs with a non-empty R.txt contribute a package name; the two packages whose R
            // classes live in src and any duplicate names are skipped.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
                if (m.find() && !m.group(1).equals("com.example.GBIapp") && !m.group(1).equals("androidx.recyclerview")
                        && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        Path apk = target.resolve("resources.ap_"), gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -J with -m writes R.java under package folders, and --extra-packages has aapt also emit
        // an R class for each collected AAR package.
        cmd.addAll(List.of("-F", apk.toString(), "-m", "-J", gen.toString(), "--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The exchange must be undone before the R sources are fixed and before check reads the
        // table.
        swapApk(apk);
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path f : s.filter(f -> f.toString().endsWith("R.java")).collect(Collectors.toList())) {
                // Only literals whose type byte is 01 or 04, followed by a four-digit entry,
                // match; each has its type byte flipped, so 0x7f010002 becomes 0x7f040002 and the
                // reverse.
                Matcher m = Pattern.compile("0x7f0([14])([0-9a-f]{4})").matcher(Files.readString(f));
                Files.writeString(f, m.replaceAll(r -> "0x7f0" + (r.group(1).equals("1") ? "4" : "1") + r.group(2)));
            }
        }
        // The generated copies for the two packages kept in src are removed, so only the
        // handwritten ones remain for those packages.
        for (String r : OWN_R) Files.deleteIfExists(gen.resolve(r.substring("src/main/java/".length())));
        check(apk, want);
    }

    static int swap(int id) {
        // Ids outside package 0x7f, such as framework ids, pass through unchanged.
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        // The mask clears only the type byte: 0x7f010003 becomes 0x7f040003, and 0x7f040003
        // becomes 0x7f010003. Other types are returned as they are.
        if (t == SWAP_A) return (id & 0xff00ffff) | (SWAP_B << 16);
        if (t == SWAP_B) return (id & 0xff00ffff) | (SWAP_A << 16);
        return id;
    }

    static void readR(Path file, Map<String, Integer> into) throws IOException {
        // Holds the name of the most recent nested class; field lines before any class line are
        // ignored.
        String type = null;
        for (String line : Files.readAllLines(file)) {
            Matcher c = Pattern.compile("static final class (\\w+)").matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            // Only decimal literals match, and 0x7f ids still fit a positive int, so parseInt does
            // not overflow.
            Matcher f = Pattern.compile("public static int (\\w+) = (\\d+);").matcher(line);
            // Styleable fields are skipped.
            if (f.find() && type != null && !type.equals("styleable")) {
                // A style field named Theme_App is stored as style/Theme.App, so the key matches
                // the dotted name in aapt's dump.
                String name = type.equals("style") ? f.group(1).replace('_', '.') : f.group(1);
                into.put(type + "/" + name, Integer.parseInt(f.group(2)));
            }
        }
    }

    /** Compares the linked table with the R classes: every name there must hold its number. */
    static void check(Path apk, Map<String, Integer> want) throws Exception {
        // Stderr is merged into the same stream; lines that do not match the spec pattern are
        // ignored.
        Process p = new ProcessBuilder("aapt", "dump", "resources", apk.toString()).redirectErrorStream(true).start();
        Map<String, Integer> have = new HashMap<>();
        Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]{8}) [^:]+:(\\w+)/(\\S+):");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = in.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                // parseUnsignedInt also accepts ids whose top bit is set. Keys take the form
                // type/name, matching readR's keys.
                if (m.find()) have.put(m.group(2) + "/" + m.group(3), Integer.parseUnsignedInt(m.group(1), 16));
            }
        }
        // The whole output is read before waiting, so a full pipe cannot stall aapt.
        p.waitFor();
        List<String> bad = new ArrayList<>();
        // Only names in the expected map are checked; extra entries in the table are ignored, and
        // a missing name is reported as "lacks it".
        for (Map.Entry<String, Integer> e : want.entrySet()) {
            Integer got = have.get(e.getKey());
            if (!e.getValue().equals(got))
                bad.add(String.format("%s: R says 0x%08x, table %s", e.getKey(), e.getValue(), got == null ? "lacks it" : String.format("0x%08x", got)));
        }
        if (!bad.isEmpty()) {
            bad.forEach(System.err::println);
            throw new IllegalStateException(bad.size() + " resource ids differ from the R classes");
        }
        System.out.println("ResTool: " + want.size() + " resource ids match the R classes");
    }

    // ---- files ----

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts a child such as a/b before its parent a, so each directory
            // is empty by the time it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static void copyTree(Path from, Path to, boolean rewrite) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                // Files.walk yields a directory before its contents, so the createDirectories call
                // for a folder always runs before its files are copied.
                Path dest = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) { Files.createDirectories(dest); continue; }
                // Without rewrite, and for any file that is not XML, the bytes are copied as they
                // are.
                if (!rewrite || !f.toString().endsWith(".xml")) { Files.copy(f, dest); continue; }
                String text = Files.readString(f);
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // In values folders, <id name/> becomes an item of type id, and the format
                    // attribute is dropped from android: attrs; both regexes are needed because
                    // format may come before or after name.
                    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    text = text.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                    text = text.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                } else {
                    // In other XML files, every plain @id/ reference becomes @+id/, which declares
                    // the id where it is used.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(dest, text);
            }
        }
    }

    // ---- the exchange of the two type ids in the linked package ----

    static void swapApk(Path apk) throws IOException {
        // The rewritten archive is built beside the original and moved over it only after the zip
        // streams are closed.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(apk));
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                String name = e.getName();
                if (name.equals("resources.arsc")) data = swapTable(data);
                else if (name.endsWith(".xml")) swapXml(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN), 0);
                // Only the name, and for stored entries the method, sizes and CRC, are carried
                // over; all other entries are deflated again.
                ZipEntry o = new ZipEntry(name);
                // ZipOutputStream needs the size, compressed size and CRC of a STORED entry before
                // putNextEntry, so they are computed from the rewritten bytes.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /** A Res_value at pos: size(2) res0(1) dataType(1) data(4). References and attributes move. */
    static void swapValue(ByteBuffer b, int pos) {
        int type = b.get(pos + 3) & 0xff;
        // Types 0x01 and 0x02 are references and attributes, and 0x07 and 0x08 are their dynamic
        // forms; the ids in them are swapped, and all other values keep their data.
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(pos + 4, swap(b.getInt(pos + 4)));
    }

    /** A compiled XML document (or any chunk holding one). */
    static void swapXml(ByteBuffer b, int start) {
        int headerSize = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
        // Walks the child chunks after the header and skips any type it does not handle by its own
        // size.
        for (int pos = start + headerSize; pos < start + size; ) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, sz = b.getInt(pos + 4);
            if (type == 0x0180) {                       // resource map: one attr id per entry
                // Each 4-byte entry maps a string-pool index to an attribute resource id.
                for (int i = pos + hs; i < pos + sz; i += 4) b.putInt(i, swap(b.getInt(i)));
            } else if (type == 0x0102) {                // start element
                int ext = pos + hs;
                // These are fields of the start element's extension, which follows the node
                // header: where the attributes begin, the size of each, and their count.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                // The typed value sits 12 bytes into each attribute, after its namespace, name and
                // raw-value fields.
                for (int i = 0; i < count; i++) swapValue(b, ext + attrStart + i * attrSize + 12);
            }
            pos += sz;
        }
    }

    static byte[] swapTable(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int tableHeader = b.getShort(2) & 0xffff, tableSize = b.getInt(4);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The header is copied unchanged. swapPackage only reorders chunks, so no length changes
        // and the stored sizes stay valid.
        out.write(data, 0, tableHeader);
        for (int pos = tableHeader; pos < tableSize; ) {
            int type = b.getShort(pos) & 0xffff, sz = b.getInt(pos + 4);
            // Only package chunks with id 0x7f are rewritten; the global string pool and other
            // packages are copied as they are.
            if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) {
                byte[] pkg = swapPackage(b, pos);
                out.write(pkg, 0, pkg.length);
            } else {
                out.write(data, pos, sz);
            }
            pos += sz;
        }
        return out.toByteArray();
    }

    static byte[] swapPackage(ByteBuffer b, int start) {
        int hs = b.getShort(start + 2) & 0xffff, size = b.getInt(start + 4);
        // The type-strings offset follows the 8-byte chunk header, the 4-byte id and the 256-byte
        // name.
        int typeStrings = start + b.getInt(start + 8 + 4 + 256);
        // The type names: index i names type id i+1, so their offsets change places.
        int stringsHs = b.getShort(typeStrings + 2) & 0xffff;
        // The offset array follows the pool header. With the values 1 and 4, this exchanges the
        // offsets at indexes 0 and 3.
        int offA = typeStrings + stringsHs + (SWAP_A - 1) * 4, offB = typeStrings + stringsHs + (SWAP_B - 1) * 4;
        int a = b.getInt(offA);
        b.putInt(offA, b.getInt(offB));
        b.putInt(offB, a);

        // Chunks after the header: the two string pools stay first, the type chunks are ordered
        // by their new id (spec before its types, as aapt writes them).
        List<int[]> head = new ArrayList<>(), typed = new ArrayList<>();
        for (int pos = start + hs; pos < start + size; ) {
            int type = b.getShort(pos) & 0xffff, sz = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                // Each chunk is renumbered in place; types other than the two are kept.
                int newId = id == SWAP_A ? SWAP_B : id == SWAP_B ? SWAP_A : id;
                b.put(pos + 8, (byte) newId);
                if (type == 0x0201) swapEntries(b, pos);
                // Each entry records the new id, the arrival order, the position and the size. The
                // arrival order breaks ties, so a spec still precedes its types.
                typed.add(new int[] {newId, typed.size(), pos, sz});
            } else {
                head.add(new int[] {0, head.size(), pos, sz});
            }
            pos += sz;
        }
        // For example, chunks arriving as ids 1,2,3,4 are renumbered 4,2,3,1, so the old type 4's
        // chunks are written first.
        typed.sort(Comparator.<int[]>comparingInt(x -> x[0]).thenComparingInt(x -> x[1]));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(b.array(), start, hs);
        for (int[] c : head) out.write(b.array(), c[2], c[3]);
        for (int[] c : typed) out.write(b.array(), c[2], c[3]);
        return out.toByteArray();
    }

    static void swapEntries(ByteBuffer b, int chunk) {
        int hs = b.getShort(chunk + 2) & 0xffff;
        // entryCount is at offset 12 and entriesStart is at offset 16; the array of entry offsets
        // starts right after the header.
        int count = b.getInt(chunk + 12), entriesStart = b.getInt(chunk + 16);
        for (int i = 0; i < count; i++) {
            int off = b.getInt(chunk + hs + i * 4);
            // An offset of -1 marks an entry that is absent in this configuration.
            if (off == -1) continue;
            int e = chunk + entriesStart + off;
            int esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
            // A simple entry (without flag 0x0001) has a single value just after its header.
            if ((flags & 0x0001) == 0) { swapValue(b, e + esize); continue; }
            b.putInt(e + 8, swap(b.getInt(e + 8)));     // parent
            int n = b.getInt(e + 12);
            // A complex entry lists n map items of 12 bytes each: a 4-byte key id followed by an
            // 8-byte value.
            for (int j = 0, m = e + esize; j < n; j++, m += 12) {
                b.putInt(m, swap(b.getInt(m)));         // map key (an attr)
                swapValue(b, m + 4);
            }
        }
    }
}
