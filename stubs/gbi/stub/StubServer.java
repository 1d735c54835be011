/*
 * Answers the app's HTTP calls from lists held in memory: start() makes at most one server per JVM
 * and publishes its address in the gbi.server property, so tests share its state unless they call
 * reset(). Each request goes through the synchronized handle(), which merges the URL query with a
 * form or multipart body. Paths under img/ get a generated PNG and paths under uploads/ get bytes
 * stored by earlier uploads; every other path goes to route(), which switches on the exact file
 * name and reads or changes the lists. A Map or List answer is written by the small Json writer, a
 * String answer goes out as plain text, and an unknown path gives 404. A RuntimeException thrown
 * while answering becomes a 500 reply with a JSON error message.
 */
package gbi.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * STAND-IN for the GBI app's web servers, which cannot be reached from here: the PHP API behind
 * ApiClient and RetrofitClient (api_*.php, version.php), the promo server (api_promo_home.php) and
 * the gold-price server (harga_emas_cache.txt). JDK only. It keeps its state in memory (accounts,
 * transactions, auctions and bids, notifications, promos, the gold price, the latest version,
 * payoff and extension requests, uploaded files), computes its answers from it, and answers with
 * the JSON shapes the app's models read. Seeded at start with dates relative to today.
 *
 * Start it with StubServer.start(port) (0 picks a free port); its address is baseUrl(), which the
 * app reads from the system property gbi.server. main() runs it alone.
 */
public final class StubServer {

    static final DateTimeFormatter DAY = DateTimeFormatter.ISO_LOCAL_DATE;
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static StubServer instance;

    private final HttpServer http;
    public final List<Map<String, Object>> accounts = new ArrayList<>();
    final List<Map<String, Object>> transaksi = new ArrayList<>();
    final List<Map<String, Object>> lelang = new ArrayList<>();
    final List<Map<String, Object>> tawaran = new ArrayList<>();
    final List<Map<String, Object>> notifikasi = new ArrayList<>();
    final List<Map<String, Object>> promos = new ArrayList<>();
    /** Submitted payoff and extension requests, in order. */
    public final List<Map<String, String>> pengajuan = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    public volatile double hargaEmas = 1_350_000;
    public volatile int latestVersionCode = 1761875274;
    public volatile String latestVersionName = "1.0-20251031";

    /** Starts the one server of this JVM, or returns it when it runs already. */
    public static synchronized StubServer start(int port) throws IOException {
        if (instance == null) {
            instance = new StubServer(port);
            System.setProperty("gbi.server", instance.baseUrl());
        }
        return instance;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("GBI stub server at " + s.baseUrl());
    }

    /** Forgets every change and seeds again, so each test starts from the same state. */
    public synchronized void reset() {
        for (List<?> l : List.of(accounts, transaksi, lelang, tawaran, notifikasi, promos, pengajuan)) l.clear();
        files.clear();
        hargaEmas = 1_350_000;
        latestVersionCode = 1761875274;
        latestVersionName = "1.0-20251031";
        seed();
    }

    private StubServer(int port) throws IOException {
        seed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        LocalDate today = LocalDate.now();
        account("budi", "rahasia123", "CIF001", "budi@example.com", "Budi Santoso", "Pria", "SBG001");
        account("siti", "siti12345", "CIF002", "siti@example.com", "Siti Aminah", "Wanita", "SBG010");
        account("rina", "rina12345", "CIF003", "rina@example.com", "Rina Wati", "Wanita", "SBG020");

        trx("SBG001", "CIF001", "Cincin Emas 5 gram", "Emas", 2_500_000, 3_000_000, today.minusDays(118), today.plusDays(2), "Belum Lunas");
        trx("SBG002", "CIF001", "Laptop Asus Vivobook", "Elektronik", 4_000_000, 5_000_000, today.minusDays(40), today.minusDays(10), "Belum Lunas");
        Map<String, Object> lelangTrx = trx("SBG003", "CIF001", "Honda Beat 2019", "Kendaraan", 7_000_000, 9_000_000, today.minusDays(150), today.minusDays(30), "Proses Lelang");
        lelangTrx.put("status_pelunasan", "Proses Lelang");
        Map<String, Object> lunas = trx("SBG004", "CIF001", "Gelang Emas 10 gram", "Emas", 5_000_000, 6_500_000, today.minusDays(100), today.plusDays(20), "Lunas");
        lunas.put("tanggal_pelunasan", today.minusDays(30).format(DAY));
        trx("SBG010", "CIF002", "Samsung Galaxy A54", "Elektronik", 2_000_000, 2_600_000, today.minusDays(10), today.plusDays(20), "Belum Lunas");
        trx("SBG020", "CIF003", "Yamaha NMax 2020", "Kendaraan", 9_000_000, 12_000_000, today.minusDays(160), today.minusDays(40), "Proses Lelang")
            .put("status_pelunasan", "Proses Lelang");

        notif("CIF001", "SBG001", "Jatuh tempo sebentar lagi", "Gadai SBG001 jatuh tempo dalam 2 hari.", "jatuh_tempo", LocalDateTime.now().minusHours(2), false);
        notif("CIF001", "SBG001", "Promo akhir tahun", "Biaya titip turun 0,2% untuk gadai emas bulan ini.", "promo", LocalDateTime.now().minusDays(1), false);
        notif("CIF001", "SBG001", "Selamat datang", "Terima kasih telah menggunakan aplikasi GBI.", "info", LocalDateTime.now().minusDays(5), true);
        notif("CIF002", "SBG010", "Selamat datang", "Terima kasih telah menggunakan aplikasi GBI.", "info", LocalDateTime.now().minusDays(3), false);

        Map<String, Object> l1 = auction("1", "Honda Vario 125 2018", "Motor matic, surat lengkap, pajak hidup.", 8_000_000, "Bekas - Baik", today.minusDays(7), "aktif");
        bid(l1, "Andi", "081200000001", 8_250_000, LocalDateTime.now().minusDays(2));
        bid(l1, "Rina", "081200000002", 8_500_000, LocalDateTime.now().minusDays(1));
        auction("2", "iPhone 11 64GB", "Lengkap dengan dus, baterai 85%.", 4_000_000, "Bekas - Sangat Baik", today.minusDays(3), "aktif");
        Map<String, Object> l3 = auction("3", "Kalung Emas 8 gram", "Kadar 22 karat.", 7_500_000, "Baik", today.minusDays(20), "terjual");
        bid(l3, "Dewi", "081200000003", 7_900_000, LocalDateTime.now().minusDays(12));
        l3.put("pemenang", "Dewi");

        promo("Gadai Emas Hemat", "Biaya titip mulai 1,2% per 15 hari", "promo1.png");
        promo("Lelang Minggu Ini", "Motor dan gadget harga terbaik", "promo2.png");
        promo("Perpanjang Online", "Perpanjang gadai tanpa datang ke outlet", "promo3.png");
    }

    private void account(String user, String pass, String cif, String email, String nama, String gender, String sbg) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("username", user);
        a.put("password", pass);
        a.put("role", "nasabah");
        a.put("nomor_cif", cif);
        a.put("nama", nama);
        a.put("email", email);
        a.put("no_ktp", "3201" + cif.replaceAll("\\D", "") + "0000001");
        a.put("alamat", "Jl. Merdeka No. " + cif.replaceAll("\\D", "") + ", Bandung");
        a.put("no_hp", "08123456" + cif.replaceAll("\\D", ""));
        a.put("no_rekening", "1234567" + cif.replaceAll("\\D", ""));
        a.put("bank", "BCA");
        a.put("gender", gender);
        a.put("poto_user", "");
        a.put("no_sbg", sbg);
        a.put("fcm_token", null);
        accounts.add(a);
    }

    private Map<String, Object> trx(String sbg, String cif, String jenis, String kategori, long kredit, long taksiran,
                                    LocalDate tanggal, LocalDate jatuhTempo, String status) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", transaksi.size() + 1);
        t.put("no_sbg", sbg);
        t.put("nomor_cif", cif);
        t.put("jenis_barang", jenis);
        t.put("kategori", kategori);
        t.put("nilai_kredit_disetujui", String.valueOf(kredit));
        t.put("nilai_taksiran", String.valueOf(taksiran));
        t.put("status", status);
        t.put("tanggal_transaksi", tanggal.format(DAY));
        t.put("tanggal_jatuh_tempo", jatuhTempo.format(DAY));
        t.put("tanggal_pelunasan", null);
        t.put("status_pelunasan", null);
        t.put("status_perpanjangan", null);
        transaksi.add(t);
        return t;
    }

    private void notif(String cif, String sbg, String title, String body, String type, LocalDateTime at, boolean read) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", (long) notifikasi.size() + 1);
        n.put("nomor_cif", cif);
        n.put("no_sbg", sbg);
        n.put("title", title);
        n.put("body", body);
        n.put("type", type);
        n.put("deeplink", null);
        n.put("is_read", read ? 1 : 0);
        n.put("created_at", at.format(STAMP));
        n.put("read_at", read ? at.plusHours(1).format(STAMP) : null);
        notifikasi.add(n);
    }

    private Map<String, Object> auction(String id, String nama, String desk, long harga, String kondisi, LocalDate tanggal, String status) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("id", id);
        l.put("nama_barang", nama);
        l.put("deskripsi", desk);
        l.put("harga_lelang", harga);
        l.put("kondisi_barang", kondisi);
        l.put("tanggal_input", tanggal.format(DAY));
        l.put("status", status);
        l.put("pemenang", null);
        l.put("foto", List.of("lelang" + id + "a.png", "lelang" + id + "b.png"));
        lelang.add(l);
        return l;
    }

    private void bid(Map<String, Object> l, String nama, String hp, long harga, LocalDateTime at) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", String.valueOf(tawaran.size() + 1));
        b.put("id_lelang", l.get("id"));
        b.put("nama_penawar", nama);
        b.put("no_hp", hp);
        b.put("harga_tawaran", String.valueOf(harga));
        b.put("tanggal_tawar", at.format(STAMP));
        tawaran.add(b);
    }

    private void promo(String title, String desc, String image) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("title", title);
        p.put("desc", desc);
        p.put("image", image);
        p.put("link", "");
        promos.add(p);
    }

    // ---------------------------------------------------------------- rules

    /** Rate per 15 days, as the app shows it. */
    static double rate(String kategori) {
        switch (kategori.toLowerCase(Locale.ROOT)) {
            case "emas": case "perhiasan": case "logam mulia": return 1.2;
            case "elektronik": case "kendaraan": return 1.5;
            default: return 0.0;
        }
    }

    /** A transaction as the app reads it: loan age, running interest and remaining limit computed. */
    private Map<String, Object> view(Map<String, Object> t) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        Map<String, Object> a = find(accounts, "nomor_cif", t.get("nomor_cif"));
        v.put("nama", a == null ? "" : a.get("nama"));
        LocalDate from = LocalDate.parse((String) t.get("tanggal_transaksi"));
        LocalDate until = t.get("tanggal_pelunasan") != null ? LocalDate.parse((String) t.get("tanggal_pelunasan")) : LocalDate.now();
        int umur = (int) Math.max(0, ChronoUnit.DAYS.between(from, until));
        long kredit = Long.parseLong((String) t.get("nilai_kredit_disetujui"));
        int periode = umur == 0 ? 0 : (umur + 14) / 15;
        v.put("umur_kredit", umur);
        v.put("bunga_jalan_rupiah", Math.round(kredit * rate((String) t.get("kategori")) / 100 * periode));
        v.put("sisa_limit", sisaLimit(t));
        return v;
    }

    private double sisaLimit(Map<String, Object> t) {
        if (!"belum lunas".equalsIgnoreCase(String.valueOf(t.get("status")))) return 0;
        long kredit = Long.parseLong((String) t.get("nilai_kredit_disetujui"));
        long taksiran = Long.parseLong((String) t.get("nilai_taksiran"));
        return Math.max(0, taksiran * 0.9 - kredit);
    }

    private static boolean isLunas(Map<String, Object> t) {
        return String.valueOf(t.get("status")).toLowerCase(Locale.ROOT).startsWith("lunas");
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String key, Object value) {
        for (Map<String, Object> m : list) if (Objects.equals(m.get(key), value)) return m;
        return null;
    }

    private long highestBid(Object idLelang) {
        long max = 0;
        for (Map<String, Object> b : tawaran)
            if (b.get("id_lelang").equals(idLelang)) max = Math.max(max, Long.parseLong((String) b.get("harga_tawaran")));
        return max;
    }

    private List<Map<String, Object>> bidsOf(Object idLelang) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : tawaran) if (b.get("id_lelang").equals(idLelang)) out.add(b);
        out.sort((x, y) -> Long.compare(Long.parseLong((String) y.get("harga_tawaran")), Long.parseLong((String) x.get("harga_tawaran"))));
        return out;
    }

    private List<String> photos(Map<String, Object> l) {
        List<String> out = new ArrayList<>();
        for (Object f : (List<?>) l.get("foto")) out.add(baseUrl() + "img/" + f);
        return out;
    }

    private List<Map<String, Object>> notifsOf(String cif, String sbg) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : notifikasi)
            if (n.get("nomor_cif").equals(cif) && (sbg == null || sbg.isEmpty() || sbg.equals(n.get("no_sbg")))) out.add(n);
        out.sort((x, y) -> ((String) y.get("created_at")).compareTo((String) x.get("created_at")));
        return out;
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, byte[]> uploads = new HashMap<>();
            if (type.startsWith("application/x-www-form-urlencoded")) q.putAll(parseQuery(new String(raw, StandardCharsets.UTF_8)));
            else if (type.startsWith("multipart/form-data")) parseMultipart(raw, type, q, uploads);

            if (path.startsWith("img/") || path.startsWith("uploads/")) {
                byte[] data = path.startsWith("img/") ? image(path) : files.get(path);
                if (data == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, "image/png", data);
                return;
            }
            Object answer = route(path, q, raw, uploads);
            if (answer == null) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
            if (answer instanceof String) send(ex, 200, "text/plain", ((String) answer).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", Json.write(Map.of("success", false, "message", "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> q, byte[] raw, Map<String, byte[]> uploads) {
        String cif = q.get("nomor_cif");
        Map<String, Object> acc = cif == null ? null : find(accounts, "nomor_cif", cif);
        switch (path) {
            case "api_register_nasabah.php": {
                String user = q.getOrDefault("username", ""), c = q.getOrDefault("nomor_cif", "");
                if (user.isEmpty() || c.isEmpty() || q.getOrDefault("email", "").isEmpty() || q.getOrDefault("password", "").isEmpty())
                    return result(false, "Semua data wajib diisi");
                if (find(accounts, "username", user) != null) return result(false, "Username sudah digunakan");
                if (acc != null) return result(false, "Nomor CIF sudah terdaftar");
                account(user, q.get("password"), c, q.get("email"), user, null, null);
                // A new account has only what the form sent; the rest is filled in at the outlet.
                for (String k : List.of("no_ktp", "alamat", "no_hp", "no_rekening", "bank"))
                    accounts.get(accounts.size() - 1).put(k, null);
                return result(true, "Registrasi berhasil");
            }
            case "api_login.php": {
                Map<String, Object> a = find(accounts, "username", q.get("username"));
                if (a == null) return result(false, "Username tidak ditemukan");
                if (!a.get("password").equals(q.get("password"))) return result(false, "Password salah");
                return login(a);
            }
            case "api_login_fingerprint.php":
                return acc == null ? result(false, "Nomor CIF tidak terdaftar") : login(acc);
            case "api_ubah_password_nasabah.php": {
                if (acc == null) return result(false, "Akun tidak ditemukan");
                if (!acc.get("password").equals(q.get("old_password"))) return result(false, "Password lama salah");
                if (q.getOrDefault("new_password", "").isEmpty()) return result(false, "Password baru wajib diisi");
                acc.put("password", q.get("new_password"));
                return result(true, "Password berhasil diubah");
            }
            case "api_forgot_password.php": {
                Map<String, Object> a = find(accounts, "email", q.get("email"));
                if (a == null) return Map.of("success", "false", "message", "Email tidak ditemukan");
                return Map.of("success", "true", "message", "Link reset password telah dikirim ke " + a.get("email"));
            }
            case "api_transaksi_nasabah.php": {
                List<Object> data = new ArrayList<>();
                for (Map<String, Object> t : transaksi) if (t.get("nomor_cif").equals(cif)) data.add(view(t));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("success", acc != null);
                r.put("message", acc != null ? "OK" : "Nasabah tidak ditemukan");
                r.put("data", data);
                return r;
            }
            case "api_get_transaksi_belum_lunas.php": {
                List<Object> data = new ArrayList<>();
                for (Map<String, Object> t : transaksi) if (t.get("nomor_cif").equals(cif) && !isLunas(t)) data.add(view(t));
                return data;
            }
            case "api_sisa_limit.php": {
                List<Object> data = new ArrayList<>();
                for (Map<String, Object> t : transaksi)
                    if (t.get("nomor_cif").equals(cif) && sisaLimit(t) > 0) data.add(Map.of("no_sbg", t.get("no_sbg"), "sisa_limit", sisaLimit(t)));
                return data;
            }
            case "api_ajukan_pelunasan.php":
            case "api_ajukan_perpanjangan.php": {
                boolean pelunasan = path.contains("pelunasan");
                String sbg = pelunasan ? q.get("transaksi_id") : q.get("no_sbg");
                Map<String, Object> t = find(transaksi, "no_sbg", sbg);
                if (t == null || isLunas(t)) return Map.of("status", "error", "message", "Transaksi tidak ditemukan");
                byte[] bukti = uploads.get(pelunasan ? "bukti" : "bukti_perpanjangan");
                if (bukti == null || bukti.length == 0) return Map.of("status", "error", "message", "Bukti transfer wajib diunggah");
                Map<String, String> req = new LinkedHashMap<>();
                req.put("jenis", pelunasan ? "pelunasan" : "perpanjangan");
                q.forEach(req::put);
                String file = "uploads/bukti/" + sbg + "-" + (pengajuan.size() + 1) + ".png";
                files.put(file, bukti);
                req.put("file", file);
                pengajuan.add(req);
                t.put(pelunasan ? "status_pelunasan" : "status_perpanjangan", "Menunggu Konfirmasi");
                return Map.of("status", "success", "message", pelunasan
                    ? "Pengajuan pelunasan berhasil dikirim, menunggu konfirmasi"
                    : "Pengajuan perpanjangan berhasil dikirim, menunggu konfirmasi");
            }
            case "api_upload_foto_user.php": {
                if (acc == null) return result(false, "Akun tidak ditemukan");
                String name = uploads.keySet().stream().filter(k -> k.startsWith("poto_user:")).findFirst().orElse(null);
                if (name == null) return result(false, "Foto wajib diunggah");
                String fileName = name.substring("poto_user:".length());
                files.put("uploads/poto_user/" + fileName, uploads.get(name));
                acc.put("poto_user", baseUrl() + "uploads/poto_user/" + fileName);
                Map<String, Object> r = result(true, "Foto berhasil diunggah");
                r.put("poto_user", fileName);
                r.put("url", acc.get("poto_user"));
                return r;
            }
            case "api_update_rekening.php":
                return update(acc, "no_rekening", q.get("no_rekening"), "Nomor rekening");
            case "api_update_bank.php":
                return update(acc, "bank", q.get("bank"), "Bank");
            case "api_update_fcm_token.php":
                return update(acc, "fcm_token", q.get("fcm_token"), "Token");
            case "api_lelang.php": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> l : lelang) {
                    Map<String, Object> v = new LinkedHashMap<>(l);
                    v.remove("foto");
                    long top = highestBid(l.get("id"));
                    v.put("harga_lelang", String.valueOf(l.get("harga_lelang")));
                    v.put("tawaran_tertinggi", top > 0 ? String.valueOf(top) : null);
                    v.put("jumlah_tawaran", String.valueOf(bidsOf(l.get("id")).size()));
                    v.put("foto_list", photos(l));
                    list.add(v);
                }
                return Map.of("status", "success", "lelang", list);
            }
            case "api_lelang_detail.php": {
                Map<String, Object> l = find(lelang, "id", q.get("id"));
                if (l == null) return Map.of("success", false, "message", "Lelang tidak ditemukan");
                Map<String, Object> d = new LinkedHashMap<>(l);
                d.remove("foto");
                long top = highestBid(l.get("id"));
                d.put("harga_lelang", Math.max(top, ((Number) l.get("harga_lelang")).longValue()));
                d.put("foto_list", photos(l));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("success", true);
                r.put("detail", d);
                r.put("tawaran", bidsOf(l.get("id")));
                return r;
            }
            case "api_lelang_tawar.php": {
                Map<String, Object> l = find(lelang, "id", q.get("id_lelang"));
                if (l == null) return result(false, "Lelang tidak ditemukan");
                if (!"aktif".equals(l.get("status"))) return result(false, "Lelang sudah ditutup");
                long harga;
                try { harga = Long.parseLong(q.getOrDefault("harga_tawaran", "").replaceAll("\\D", "")); }
                catch (NumberFormatException e) { return result(false, "Harga tawaran tidak valid"); }
                long top = highestBid(l.get("id"));
                long minimum = ((Number) l.get("harga_lelang")).longValue();
                if (top > 0 && harga <= top) return result(false, "Tawaran harus lebih tinggi dari tawaran tertinggi");
                if (top == 0 && harga < minimum) return result(false, "Tawaran tidak boleh di bawah harga lelang");
                bid(l, q.get("nama_penawar"), q.get("no_hp"), harga, LocalDateTime.now());
                return result(true, "Tawaran berhasil dikirim");
            }
            case "api_notifikasi_list.php": {
                List<Map<String, Object>> all = notifsOf(cif, q.get("no_sbg"));
                int offset = Integer.parseInt(q.getOrDefault("offset", "0")), limit = Integer.parseInt(q.getOrDefault("limit", "20"));
                Map<String, Object> r = result(true, "OK");
                r.put("data", all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
                return r;
            }
            case "api_notifikasi_unread_count.php": {
                int unread = 0;
                for (Map<String, Object> n : notifsOf(cif, q.get("no_sbg"))) if ((int) n.get("is_read") == 0) unread++;
                Map<String, Object> r = result(true, "OK");
                r.put("data", Map.of("total_unread", unread));
                return r;
            }
            case "api_notifikasi_mark_read.php": {
                String body = new String(raw, StandardCharsets.UTF_8);
                Matcher c = Pattern.compile("\"nomor_cif\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
                Matcher ids = Pattern.compile("\"ids\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(body);
                if (!c.find() || !ids.find()) return result(false, "Permintaan tidak valid");
                Set<Long> wanted = new HashSet<>();
                for (String s : ids.group(1).split(",")) if (!s.isBlank()) wanted.add(Long.parseLong(s.trim()));
                int updated = 0;
                for (Map<String, Object> n : notifikasi) {
                    if (n.get("nomor_cif").equals(c.group(1)) && wanted.contains((Long) n.get("id")) && (int) n.get("is_read") == 0) {
                        n.put("is_read", 1);
                        n.put("read_at", LocalDateTime.now().format(STAMP));
                        updated++;
                    }
                }
                Map<String, Object> r = result(true, "OK");
                r.put("data", Map.of("updated", updated));
                return r;
            }
            case "version.php":
                return Map.of("versionCode", latestVersionCode, "latestVersion", latestVersionName,
                    "downloadUrl", baseUrl() + "download/gbi-" + latestVersionName + ".apk");
            case "api_promo_home.php": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> p : promos) {
                    Map<String, Object> v = new LinkedHashMap<>(p);
                    v.put("image", baseUrl() + "img/" + p.get("image"));
                    list.add(v);
                }
                return list;
            }
            case "harga_emas_cache.txt":
                return String.valueOf((long) hargaEmas);
            default:
                return null;
        }
    }

    private Map<String, Object> login(Map<String, Object> a) {
        Map<String, Object> user = new LinkedHashMap<>();
        for (String k : List.of("role", "nomor_cif", "nama", "email", "no_ktp", "alamat", "no_hp", "no_rekening", "bank", "gender", "poto_user"))
            user.put(k, a.get(k));
        Map<String, Object> r = result(true, "Login berhasil");
        r.put("user", user);
        r.put("no_sbg", a.get("no_sbg"));
        return r;
    }

    private Map<String, Object> update(Map<String, Object> acc, String key, String value, String label) {
        if (acc == null) return result(false, "Akun tidak ditemukan");
        if (value == null || value.isBlank()) return result(false, label + " wajib diisi");
        acc.put(key, value);
        return result(true, label + " berhasil diperbarui");
    }

    private static Map<String, Object> result(boolean success, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", success);
        r.put("message", message);
        return r;
    }

    /** A small solid picture for seeded photos and promos; its colour follows its name. */
    private static byte[] image(String path) {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Text parts go to fields; file parts to files under "name" and "name:filename". */
    static void parseMultipart(byte[] raw, String contentType, Map<String, String> fields, Map<String, byte[]> files) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                files.put(name.group(1), bytes);
                files.put(name.group(1) + ":" + file.group(1), bytes);
            } else {
                fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Writes maps, lists, strings, numbers, booleans and null as JSON. */
    static final class Json {
        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        private static void write(Object o, StringBuilder sb) {
            if (o == null) sb.append("null");
            else if (o instanceof String) {
                sb.append('"');
                for (char c : ((String) o).toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c == '\n') sb.append("\\n");
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            } else if (o instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (o instanceof Collection) {
                sb.append('[');
                boolean first = true;
                for (Object e : (Collection<?>) o) {
                    if (!first) sb.append(',');
                    first = false;
                    write(e, sb);
                }
                sb.append(']');
            } else sb.append(o);
        }
    }
}
