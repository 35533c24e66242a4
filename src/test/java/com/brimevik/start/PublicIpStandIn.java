package com.brimevik.start;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the public-IP lookup service (https://icanhazip.com), which this offline machine
 * can't reach: the password screens send no request while the lookup gives nothing. It answers
 * with a documentation address; every other https URL goes to the JDK's own handler.
 */
final class PublicIpStandIn {

    static final String ADDRESS = "203.0.113.7";
    private static boolean installed;

    private PublicIpStandIn() {
    }

    static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        try {
            URL jdkHttps = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!"icanhazip.com".equalsIgnoreCase(url.getHost())) {
                        return new URL(jdkHttps, url.toString()).openConnection();
                    }
                    return new URLConnection(url) {
                        @Override
                        public void connect() {
                        }

                        @Override
                        public InputStream getInputStream() {
                            return new ByteArrayInputStream((ADDRESS + "\n").getBytes(StandardCharsets.UTF_8));
                        }
                    };
                }
            });
        } catch (IOException | Error alreadyInstalled) {
            // a test run earlier in this JVM installed it
        }
    }
}
