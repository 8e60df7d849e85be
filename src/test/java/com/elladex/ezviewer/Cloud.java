package com.elladex.ezviewer;

import static org.junit.Assert.assertTrue;

import com.elladex.base.utils.AbMd5;
import com.lenovo.app.phone.mobilelenovo.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stub.cloud.CloudServer;

/** Accounts, devices and shares on the cloud stand-in, made from another phone; and the app's cloud login. */
final class Cloud {

    static final String PASS = "pass1234";

    /** A first start, then the first-run page's cloud login, until its answer is in. */
    static AppHost logIn(String user, String pass) {
        return AppHost.firstStart().click(R.id.alCloudLogin).type(R.id.acaUserName, user).type(R.id.acaPassWord, pass)
                .click(R.id.acaLogin).settle();
    }

    /** An e-mail account with password PASS, made by the requests the register screen sends. */
    static String account(String mail) {
        send("verification", "{\"cf\":\"true\",\"e\":\"" + mail + "\"}");
        send("checkVerifyCode", "{\"e\":\"" + mail + "\",\"c\":\"" + CloudServer.verificationCode(mail) + "\"}");
        send("register", "{\"e\":\"" + mail + "\",\"p\":\"" + AbMd5.MD5(PASS) + "\"}");
        return mail;
    }

    /** Binds a device to the account. */
    static void bind(String mail, String sn, String name) {
        send("bindEquipment", "{" + user(mail) + ",\"sn\":\"" + sn + "\",\"n2\":\"" + name + "\"}");
    }

    /** Shares the owner's device with another account, for a day. */
    static void share(String owner, String sn, String to) {
        send("sharedEquipment", "{" + user(owner) + ",\"n\":\"" + sn + "\",\"st\":\"" + to + "\",\"du\":\"admin\",\"sdt\":\""
                + (System.currentTimeMillis() / 1000 + 86400) + "\"}");
    }

    /** The account's devices as the stand-in lists them. */
    static String devicesOf(String mail) {
        return send(null, java.util.Base64.getEncoder().encodeToString((mail + ":" + AbMd5.MD5(PASS)).getBytes()));
    }

    private static String user(String mail) {
        return "\"u\":\"" + mail + "\",\"p\":\"" + AbMd5.MD5(PASS) + "\"";
    }

    /** POSTs one operation as JSON, or with op null GETs the device list with this authorization; the answer, a success. */
    private static String send(String op, String json) {
        try {
            CloudServer.start();
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + CloudServer.PORT
                    + (op == null ? "/v2/m" : "/v2/s")).openConnection();
            if (op == null) {
                c.setRequestProperty("Authorization", json);
            } else {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write((op + "=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
                }
            }
            String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(answer, answer.startsWith("{\"result\":0"));
            return answer;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
