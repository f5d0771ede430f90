/*
 * Rewrites an aapt-linked resource package and its generated R sources so that resource type ids 1
 * and 4 trade places, then checks a hand-kept R.java against the result. fixApk copies each zip
 * entry into a sibling temp file, patching resources.arsc through fixArsc and fixPackage and
 * binary XML through fixXml, which all pass ids through swap; the temp file then replaces the
 * original. main applies the same swap to R.java text with swapSource, parses fields, and exits
 * with status 1 when any hand-kept value differs.
 */
import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Post-link step of tools/resources.sh. aapt v1 insists that attr is type 0x01, while the hand-kept
 * R.java has anim at 0x01 and attr at 0x04; the resources were linked with those two type ids swapped
 * (see resources.sh). This swaps them back in resources.arsc, in every compiled XML of the .ap_ and in
 * aapt's R.java files, then checks that every field of the hand-kept R.java has the linked value.
 *
 * Usage: java ResFix.java <resources.ap_> <aapt R dir> <hand-kept R.java> <app package> <library R out dir>
 */
public class ResFix {

    /**
     * Only app ids (top byte 0x7f) change, and only when the type byte is 1 or 4, e.g. 0x7f010005
     * becomes 0x7f040005 and back, while 0x01010000 is returned as is; applying it twice restores
     * the input.
     */
    static int swap(int ref) {
        if ((ref >>> 24) != 0x7f) {
            return ref;
        }
        int t = (ref >> 16) & 0xff;
        return t == 1 ? (ref & 0xff00ffff) | 0x040000 : t == 4 ? (ref & 0xff00ffff) | 0x010000 : ref;
    }

    static int swapType(int t) {
        return t == 1 ? 4 : t == 4 ? 1 : t;
    }

    static boolean isRef(int dataType) {
        // TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
        return dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8;
    }

    /** Res_value at pos: size(2) res0(1) dataType(1) data(4). */
    static void fixValue(ByteBuffer b, int pos) {
        // Other data types hold no resource id, so their data is left alone.
        if (isRef(b.get(pos + 3) & 0xff)) {
            b.putInt(pos + 4, swap(b.getInt(pos + 4)));
        }
    }

    /**
     * Each chunk gives its own size at offset 4, so the loop hops chunk to chunk up to the table's
     * total size; only package chunks (0x0200) hold type ids, so the global string pool is
     * skipped.
     */
    static void fixArsc(ByteBuffer b) {
        int tableHeader = b.getShort(2) & 0xffff;
        int end = b.getInt(4);
        for (int c = tableHeader; c < end; c += b.getInt(c + 4)) {
            if ((b.getShort(c) & 0xffff) == 0x0200) {
                fixPackage(b, c);
            }
        }
    }

    static void fixPackage(ByteBuffer b, int pkg) {
        int headerSize = b.getShort(pkg + 2) & 0xffff;
        int size = b.getInt(pkg + 4);
        // type name pool: index i names type i+1, so swap the offsets of "anim" and "attr"
        int pool = pkg + b.getInt(pkg + 268);
        // The string offsets follow the pool header; word 0 names type 1 and word 3 (byte 12)
        // names type 4, so the pool must hold at least four strings.
        int offsets = pool + (b.getShort(pool + 2) & 0xffff);
        int first = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 12));
        b.putInt(offsets + 12, first);
        b.putInt(pool + 16, b.getInt(pool + 16) & ~1); // no longer sorted
        for (int c = pkg + headerSize; c < pkg + size; c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff;
            // A typeSpec chunk only needs its id byte at +8 swapped.
            if (type == 0x0202) {
                b.put(c + 8, (byte) swapType(b.get(c + 8) & 0xff));
            } else if (type == 0x0201) {
                // A type chunk also swaps its id, then reads entryCount at +12, entriesStart at
                // +16 and the offset array right after its header.
                b.put(c + 8, (byte) swapType(b.get(c + 8) & 0xff));
                int count = b.getInt(c + 12);
                int entries = c + b.getInt(c + 16);
                int offs = c + (b.getShort(c + 2) & 0xffff);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(offs + 4 * i);
                    // An offset of -1 means this configuration has no such entry.
                    if (off == -1) {
                        continue;
                    }
                    int e = entries + off;
                    int esize = b.getShort(e) & 0xffff;
                    int flags = b.getShort(e + 2) & 0xffff;
                    // Flag bit 1 marks a map entry: parent ref at +8, item count at +12, then
                    // 12-byte items of an attribute name id and a Res_value, both swapped, so a
                    // style item keyed 0x7f010002 becomes 0x7f040002.
                    if ((flags & 1) != 0) {
                        b.putInt(e + 8, swap(b.getInt(e + 8)));
                        int n = b.getInt(e + 12);
                        for (int m = 0, p = e + esize; m < n; m++, p += 12) {
                            b.putInt(p, swap(b.getInt(p)));
                            fixValue(b, p + 4);
                        }
                    } else {
                        // A plain entry holds one Res_value right after its esize-byte header.
                        fixValue(b, e + esize);
                    }
                }
            }
        }
    }

    static void fixXml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int c = b.getShort(2) & 0xffff; c < end; c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff;
            int headerSize = b.getShort(c + 2) & 0xffff;
            // The resource map is a flat array of attribute ids, one per 4 bytes up to the chunk's
            // end.
            if (type == 0x0180) {
                for (int p = c + headerSize; p < c + b.getInt(c + 4); p += 4) {
                    b.putInt(p, swap(b.getInt(p)));
                }
            } else if (type == 0x0102) {
                // The start-element extension gives attributeStart (+8), attributeSize (+10) and
                // attributeCount (+12); each attribute's typed value sits 12 bytes in, after
                // namespace, name and raw-value indices.
                int ext = c + headerSize;
                int start = b.getShort(ext + 8) & 0xffff;
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) {
                    fixValue(b, ext + start + i * attrSize + 12);
                }
            } else if (type == 0x0104) {
                // A CDATA node's typed value follows its 4-byte string index.
                fixValue(b, c + headerSize + 4);
            }
        }
    }

    static void fixApk(Path apk) throws IOException {
        // Writing to a sibling means the original is only replaced once every entry has been
        // written.
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) {
                    fixArsc(b);
                } else if (e.getName().endsWith(".xml") && data.length > 8 && b.getInt(0) == 0x00080003) {
                    fixXml(b);
                }
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                // ZipOutputStream needs size, compressed size and CRC before a STORED entry is
                // written; the patches keep lengths but change bytes, so the CRC is recomputed.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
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

    /**
     * Group 1 is the type digit of an app id literal, group 2 its four-digit entry.
     */
    static final Pattern HEX = Pattern.compile("0x7f0([14])([0-9a-fA-F]{4})");
    /**
     * Group 1 matches a class header; otherwise group 2 marks an array, group 3 is the field name
     * and group 4 the initializer up to the semicolon.
     */
    static final Pattern FIELD = Pattern.compile("class\\s+(\\w+)\\s*\\{|int(\\[\\])?\\s+(\\w+)\\s*=\\s*([^;]+);");
    static final Pattern NUM = Pattern.compile("0x[0-9a-fA-F]+|\\d+");

    static String swapSource(String src) {
        // For example 0x7f010023 becomes 0x7f040023 and 0x7f040023 becomes 0x7f010023.
        return HEX.matcher(src).replaceAll(m -> "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
    }

    /** "type.name" -> value(s) of an R.java source. */
    static Map<String, List<Long>> fields(String src) {
        Map<String, List<Long>> map = new LinkedHashMap<>();
        // Fields are keyed by the latest class header seen, e.g. "attr.foo".
        String cls = "";
        Matcher m = FIELD.matcher(src);
        while (m.find()) {
            if (m.group(1) != null) {
                cls = m.group(1);
                continue;
            }
            List<Long> values = new ArrayList<>();
            // Every number in the initializer is kept in order, so "{ 0x7f040001, 0x7f040002 }"
            // gives [2130968577, 2130968578].
            Matcher n = NUM.matcher(m.group(4));
            while (n.find()) {
                String s = n.group();
                values.add(s.startsWith("0x") ? Long.parseLong(s.substring(2), 16) : Long.parseLong(s));
            }
            // A repeated key keeps the later value.
            map.put(cls + "." + m.group(3), values);
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        fixApk(Paths.get(args[0]));
        Path gen = Paths.get(args[1]);
        // The app's R.java path under the aapt dir, e.g. package "a.b" gives "a/b/R.java".
        String appR = args[3].replace('.', '/') + "/R.java";
        Path out = Paths.get(args[4]);
        Map<String, List<Long>> linked = null;
        List<Path> rFiles;
        try (var s = Files.walk(gen)) {
            rFiles = s.filter(p -> p.getFileName().toString().equals("R.java")).toList();
        }
        for (Path p : rFiles) {
            String src = swapSource(Files.readString(p));
            String rel = gen.relativize(p).toString();
            if (rel.equals(appR)) {
                linked = fields(src);
            } else {
                // R files of other packages go under the output dir at the same relative path.
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.writeString(dest, src);
            }
        }
        if (linked == null) {
            throw new IllegalStateException("aapt wrote no " + appR);
        }
        List<String> bad = new ArrayList<>();
        List<String> undefined = new ArrayList<>();
        // The hand-kept file is parsed without swapping, as it already uses the target numbering;
        // lists compare by length and order.
        for (Map.Entry<String, List<Long>> f : fields(Files.readString(Paths.get(args[2]))).entrySet()) {
            List<Long> value = linked.get(f.getKey());
            if (value == null) {
                undefined.add(f.getKey());
            } else if (!value.equals(f.getValue())) {
                bad.add(f.getKey() + " is " + f.getValue() + " in R.java, linked " + value);
            }
        }
        // Fields aapt did not define are only reported and do not fail the run.
        if (!undefined.isEmpty()) {
            System.out.println(undefined.size() + " R.java field(s) not defined in res yet, e.g. " + undefined.get(0));
        }
        if (!bad.isEmpty()) {
            bad.forEach(System.err::println);
            System.err.println(bad.size() + " R.java field(s) differ from the linked resources");
            System.exit(1);
        }
    }
}
