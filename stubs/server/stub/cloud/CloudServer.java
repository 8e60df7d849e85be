package stub.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.zip.ZipFile;

import jdk.security.jarsigner.JarSigner;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's cloud server: accounts, verification codes, bound devices, shares,
 * alarm-push settings, terminal info and the update check, all held in memory. It listens on
 * 127.0.0.1:18080 and answers as the app expects: POST /v2/s with one form field naming the
 * operation whose value is JSON; GET /v2/m, /v2/m/&lt;n or sn&gt; and /v2/p with the parameter (or
 * header) Authorization = Base64("user:MD5(password)"); GET /android/updatev2.json and the APK it
 * names. Answers are {"result":code,"description":text,"data":...} with the app's codes.
 * Verification codes are not sent anywhere: they are printed as "verification code for WHO: CODE".
 */
public class CloudServer implements HttpHandler {

	public static final int PORT = 18080;
	static final String APK_NAME = "update.apk";
	static final long CODE_LIFE = 10 * 60 * 1000L;

	static class Account {
		String u, uid, m, e, p;
	}

	static class Device {
		String sn, n, n2;
		Account owner;
	}

	static class Share {
		Device d;
		Account to;
		String du, n2;
		long expires;
	}

	static class Code {
		String code;
		long expires;
	}

	static class Fail extends RuntimeException {
		final int code;

		Fail(int code) {
			super(null, null, false, false);
			this.code = code;
		}
	}

	/** The terms of service page the registration screen links to (Clientsetting.xml). */
	private static final String TERMS = "<html><body><h1>Terms of service</h1><p>Stand-in terms page.</p></body></html>";

	private static HttpServer server;
	private static KeyStore.PrivateKeyEntry signer;
	private static byte[] signedApk;
	private static int updateVersionCode = 1;
	private static int lastUid;
	private static final List<Account> accounts = new ArrayList<Account>();
	private static final Map<String, Device> devices = new LinkedHashMap<String, Device>();
	private static final List<Share> shares = new ArrayList<Share>();
	private static final Map<String, Code> codes = new HashMap<String, Code>();
	private static final Set<String> verified = new HashSet<String>();
	private static final Map<String, String> alarms = new HashMap<String, String>();
	private static final Map<String, String> terminals = new HashMap<String, String>();
	private static final Random random = new Random();
	private static final Gson gson = new Gson();

	/** Starts the server once; later calls do nothing. */
	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		} catch (IOException e) {
			throw new IllegalStateException("cannot listen on 127.0.0.1:" + PORT, e);
		}
		server.createContext("/", new CloudServer());
		server.start();
	}

	public static void main(String[] args) {
		start();
		System.out.println("cloud server stand-in on 127.0.0.1:" + PORT);
	}

	/** The code last sent to this phone number or e-mail address, or null. */
	public static synchronized String verificationCode(String who) {
		Code c = codes.get(who);
		return c == null ? null : c.code;
	}

	/** The verCode that /android/updatev2.json offers (1 at start, the app's own version). */
	public static synchronized void setUpdateVersionCode(int code) {
		updateVersionCode = code;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = new LinkedHashMap<String, String>();
		form(ex.getRequestURI().getRawQuery(), q);
		form(new String(ex.getRequestBody().readAllBytes(), UTF_8), q);
		String header = ex.getRequestHeaders().getFirst("Authorization");
		if (header != null && !q.containsKey("Authorization")) {
			q.put("Authorization", header);
		}
		boolean apk = path.equals("/android/" + APK_NAME);
		boolean terms = path.endsWith("/termsofservice.html");
		String text = apk ? "" : terms ? TERMS : answer(path, q);
		byte[] body = apk ? apk() : (text == null ? "not found" : text).getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type", path.endsWith(".apk") ? "application/vnd.android.package-archive"
				: terms ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
		ex.sendResponseHeaders(text == null ? 404 : 200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	static synchronized String answer(String path, Map<String, String> q) {
		Object data;
		try {
			if (path.equals("/android/updatev2.json")) {
				data = map("verCode", updateVersionCode, "apkName", APK_NAME, "content", "Version " + updateVersionCode);
			} else if (path.equals("/v2/s")) {
				data = post(q);
			} else if (path.equals("/v2/m") || path.startsWith("/v2/m/")) {
				data = devicesOf(authorized(q), path.length() > 6 ? path.substring(6) : null);
			} else if (path.equals("/v2/p")) {
				data = records(authorized(q));
			} else {
				return null;
			}
		} catch (Fail f) {
			return gson.toJson(map("result", f.code, "description", "failed", "data", null));
		} catch (RuntimeException e) {
			return gson.toJson(map("result", -1, "description", String.valueOf(e), "data", null));
		}
		return gson.toJson(map("result", 0, "description", "success", "data", data));
	}

	/** One form field: its name is the operation, its value the JSON of the request. */
	static Object post(Map<String, String> q) {
		String op = "";
		for (String k : q.keySet()) {
			if (!k.equals("Authorization")) {
				op = k;
				break;
			}
		}
		JsonObject j = op.isEmpty() ? new JsonObject() : JsonParser.parseString(q.get(op)).getAsJsonObject();
		String u = s(j, "u"), p = s(j, "p");
		boolean mail = s(j, "m").isEmpty();
		String who = mail ? s(j, "e") : s(j, "m");
		switch (op) {
		case "login":
			return user(auth(u, p));
		case "register": {
			if (find(who) != null) {
				throw new Fail(mail ? 12 : 10);
			}
			// Only after a checked verification code.
			if (!verified.remove(who)) {
				throw new Fail(18);
			}
			Account a = new Account();
			a.u = who;
			a.uid = String.valueOf(++lastUid);
			a.m = mail ? "" : who;
			a.e = mail ? who : "";
			a.p = p;
			accounts.add(a);
			return user(a);
		}
		case "modifypass":
			auth(u, p).p = s(j, "np");
			return null;
		case "verification": {
			// cf "true": for a new account; otherwise for an existing one.
			boolean known = find(who) != null;
			if (who.isEmpty()) {
				throw new Fail(17);
			} else if ("true".equals(s(j, "cf")) && known) {
				throw new Fail(mail ? 12 : 10);
			} else if (!"true".equals(s(j, "cf")) && !known) {
				throw new Fail(mail ? 13 : 11);
			}
			Code c = new Code();
			c.code = String.format("%06d", random.nextInt(1000000));
			c.expires = System.currentTimeMillis() + CODE_LIFE;
			codes.put(who, c);
			System.out.println("verification code for " + who + ": " + c.code);
			return null;
		}
		case "checkVerifyCode": {
			Code c = codes.get(who);
			if (c == null || c.expires < System.currentTimeMillis()) {
				throw new Fail(18);
			} else if (!c.code.equals(s(j, "c"))) {
				throw new Fail(19);
			}
			codes.remove(who);
			verified.add(who);
			return null;
		}
		case "resetPassWord": {
			Account a = find(who);
			if (a == null) {
				throw new Fail(mail ? 13 : 11);
			} else if (!verified.remove(who)) {
				throw new Fail(18);
			}
			a.p = p;
			return user(a);
		}
		case "bindEquipment": {
			// A registration code is valid when it is 8 to 32 letters or digits; it is then the
			// device's sn and also its n (the serial the native side logs in with).
			Account a = auth(u, p);
			String sn = s(j, "sn");
			if (!sn.matches("[A-Za-z0-9]{8,32}")) {
				throw new Fail(21);
			} else if (devices.containsKey(sn)) {
				throw new Fail(22);
			}
			nameFree(a, s(j, "n2"), null);
			Device d = new Device();
			d.sn = sn;
			d.n = sn;
			d.n2 = s(j, "n2");
			d.owner = a;
			devices.put(sn, d);
			return device(d, null);
		}
		case "modifyEquipmentName": {
			Account a = auth(u, p);
			Device d = owned(a, s(j, "sn"));
			nameFree(a, s(j, "n2"), d);
			d.n2 = s(j, "n2");
			return device(d, null);
		}
		case "cancelEquipmentBind": {
			final Device d = owned(auth(u, p), s(j, "sn"));
			devices.remove(d.sn);
			shares.removeIf(sh -> sh.d == d);
			return null;
		}
		case "sharedEquipment": {
			// sdt is the expiry time, in seconds or milliseconds since 1970.
			Account a = auth(u, p);
			Device d = owned(a, s(j, "n"));
			long t = Long.parseLong(s(j, "sdt"));
			List<Object> failed = new ArrayList<Object>();
			for (String st : s(j, "st").split(";")) {
				Account b = find(st.trim());
				if (b == null || b == a) {
					failed.add(map("su", st.trim(), "fr", b == null ? unknown(st) : -1));
					continue;
				}
				Share sh = share(d, b);
				if (sh == null) {
					sh = new Share();
					sh.d = d;
					sh.to = b;
					sh.n2 = d.n2;
					shares.add(sh);
				}
				sh.du = s(j, "du");
				sh.expires = t < 100000000000L ? t * 1000 : t;
			}
			return failed.isEmpty() ? null : failed;
		}
		case "cancelSharedEquipment": {
			// of "true": the owner revokes the share of device n to user st; else the recipient drops it.
			Account a = auth(u, p);
			Share sh = "true".equals(s(j, "of")) ? share(owned(a, s(j, "n")), find(s(j, "st"))) : shareTo(a, s(j, "n"));
			if (sh == null) {
				throw new Fail(23);
			}
			shares.remove(sh);
			return null;
		}
		case "name": {
			// Shared with "modifyUserInfo": ShareModify renames a device shared to u, else u is renamed.
			Account a = auth(u, p);
			if ("ShareModify".equals(s(j, "t"))) {
				Share sh = shareTo(a, s(j, "on"));
				if (sh == null) {
					throw new Fail(23);
				}
				nameFree(a, s(j, "nn2"), sh);
				sh.n2 = s(j, "nn2");
			} else {
				Account b = find(s(j, "nu"));
				if (b != null && b != a) {
					throw new Fail(14);
				}
				a.u = s(j, "nu");
			}
			return null;
		}
		case "alarmPush": {
			Account a = auth(u, p);
			devicesOf(a, s(j, "sn"));
			alarms.put(s(j, "mi") + " " + s(j, "sn"), s(j, "af"));
			return null;
		}
		case "terminalInformationSet":
			// Also sent before login, with MD5(mi) as user and password: not checked.
			terminals.put(s(j, "mi"), j.toString());
			return null;
		default:
			throw new Fail(-1);
		}
	}

	static Account find(String who) {
		for (Account a : accounts) {
			if (!who.isEmpty() && (who.equals(a.u) || who.equals(a.m) || who.equals(a.e))) {
				return a;
			}
		}
		return null;
	}

	static int unknown(String who) {
		return who.contains("@") ? 13 : who.matches("\\d+") ? 11 : 15;
	}

	/** u may be the user name, phone number or e-mail address; p is MD5 of the password. */
	static Account auth(String u, String p) {
		Account a = find(u);
		if (a == null) {
			throw new Fail(unknown(u));
		} else if (!a.p.equalsIgnoreCase(p)) {
			throw new Fail(16);
		}
		return a;
	}

	static Account authorized(Map<String, String> q) {
		String v = q.get("Authorization");
		if (v == null) {
			throw new Fail(15);
		}
		String s = new String(Base64.getMimeDecoder().decode(v.replaceFirst("^Basic ", "").trim()), UTF_8);
		int i = s.lastIndexOf(':');
		return auth(s.substring(0, Math.max(i, 0)), s.substring(i + 1));
	}

	static Device owned(Account a, String key) {
		for (Device d : devices.values()) {
			if (d.owner == a && (key.equals(d.sn) || key.equals(d.n))) {
				return d;
			}
		}
		throw new Fail(23);
	}

	static Share share(Device d, Account to) {
		for (Share sh : shares) {
			if (sh.d == d && sh.to == to) {
				return sh;
			}
		}
		return null;
	}

	static Share shareTo(Account a, String n) {
		for (Share sh : shares) {
			if (sh.to == a && (n.equals(sh.d.n) || n.equals(sh.d.sn))) {
				return sh;
			}
		}
		return null;
	}

	/** Display names are unique among the devices an account sees. */
	static void nameFree(Account a, String name, Object self) {
		for (Device d : devices.values()) {
			if (d.owner == a && d != self && name.equals(d.n2)) {
				throw new Fail(20);
			}
		}
		for (Share sh : shares) {
			if (sh.to == a && sh != self && name.equals(sh.n2)) {
				throw new Fail(20);
			}
		}
	}

	/** The account's own devices and those shared to it and not yet expired; key picks one (n or sn). */
	static List<Object> devicesOf(Account a, String key) {
		List<Object> list = new ArrayList<Object>();
		for (Device d : devices.values()) {
			if (d.owner == a && (key == null || key.equals(d.n) || key.equals(d.sn))) {
				list.add(device(d, null));
			}
		}
		for (Share sh : shares) {
			if (sh.to == a && sh.expires > System.currentTimeMillis() && (key == null || key.equals(sh.d.n) || key.equals(sh.d.sn))) {
				list.add(device(sh.d, sh));
			}
		}
		if (key != null && list.isEmpty()) {
			throw new Fail(23);
		}
		return list;
	}

	/** The shares of the account's devices; dt is the seconds left as a number, "" once expired. */
	static List<Object> records(Account a) {
		List<Object> list = new ArrayList<Object>();
		for (Share sh : shares) {
			if (sh.d.owner == a) {
				long left = (sh.expires - System.currentTimeMillis()) / 1000;
				list.add(map("n", sh.d.n, "n2", sh.d.n2, "dt", left > 0 ? (Object) left : "", "stm", sh.to.m, "ste", sh.to.e, "stu", sh.to.u));
			}
		}
		return list;
	}

	/** t is non-empty, so the app logs in to the device; sf "true" and du = permission for a share. */
	static Map<String, Object> device(Device d, Share sh) {
		Map<String, Object> m = map("sn", d.sn, "n", d.n, "n2", sh == null ? d.n2 : sh.n2, "t", "IPC", "sf", String.valueOf(sh != null),
				"du", sh == null ? "admin" : sh.du, "dt", sh == null ? "" : String.valueOf((sh.expires - System.currentTimeMillis()) / 1000));
		for (String k : "ip dp li pl lp np si sip dip ek".split(" ")) {
			m.put(k, "");
		}
		return m;
	}

	static Map<String, Object> user(Account a) {
		return map("u", a.u, "uid", a.uid, "m", a.m, "e", a.e);
	}

	static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	static String s(JsonObject j, String k) {
		return j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : "";
	}

	static void form(String s, Map<String, String> into) {
		if (s == null) {
			return;
		}
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (!kv.isEmpty()) {
				into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
			}
		}
	}

	/**
	 * The update package: the build's resource APK (aapt's archive of this app, without code), signed
	 * with JAR signing (Android's v1 scheme) by the key that {@link #signingCertificate()} names. Made
	 * once; the test configuration on the class path says where the build put that archive.
	 */
	static synchronized byte[] apk() {
		if (signedApk == null) {
			try (InputStream in = CloudServer.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
				Properties config = new Properties();
				config.load(in);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				try (ZipFile archive = new ZipFile(config.getProperty("android_resource_apk"))) {
					new JarSigner.Builder(signer()).build().sign(archive, out);
				}
				signedApk = out.toByteArray();
			} catch (IOException | GeneralSecurityException e) {
				throw new IllegalStateException(e);
			}
		}
		return signedApk;
	}

	/** The certificate of the key the update package is signed with (DER), made on first use by keytool. */
	public static synchronized byte[] signingCertificate() {
		try {
			return signer().getCertificate().getEncoded();
		} catch (IOException | GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static KeyStore.PrivateKeyEntry signer() throws IOException, GeneralSecurityException {
		if (signer == null) {
			char[] pass = "stand-in".toCharArray();
			File file = File.createTempFile("update-key", ".p12");
			file.delete();
			try {
				Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
						"-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", new String(pass), "-alias", "update",
						"-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=stand-in update key")
						.redirectErrorStream(true).start();
				keytool.getInputStream().readAllBytes();
				keytool.waitFor();
				KeyStore store = KeyStore.getInstance("PKCS12");
				try (InputStream in = new FileInputStream(file)) {
					store.load(in, pass);
				}
				signer = (KeyStore.PrivateKeyEntry) store.getEntry("update", new KeyStore.PasswordProtection(pass));
			} catch (InterruptedException e) {
				throw new IOException(e);
			} finally {
				file.delete();
			}
		}
		return signer;
	}
}
