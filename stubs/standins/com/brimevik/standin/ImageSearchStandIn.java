package com.brimevik.standin;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stand-in for the product search's outside services, which can't be had here: the image
 * upload and recognition service (https://image-upload.example/Prod/postImage/) and the stream
 * service (https://api.stream-service.example/: eyeq-get-stream/, sqs/?stream=). Image recognition
 * itself is not rebuilt: an uploaded frame (Base64 JPEG or PNG) is matched to the trigger whose
 * reference colour is nearest the frame's mean colour, and the reply names that trigger with a
 * confidence from the distance ({"product", "confidence"}, as the camera screen reads it). The
 * stand-in backend's seed lists the products of these trigger ids. The stream service hands out,
 * oldest first, the matches made so far for a stream.
 */
public final class ImageSearchStandIn {

    static final String STREAM = "My_Stream";
    /** Trigger id and reference colour (RGB) of each trained product image. */
    private static final int[][] TRIGGERS = {{101, 0x20, 0x20, 0x20}, {102, 0xF0, 0xF0, 0xF0}, {103, 0xC0, 0x30, 0x30}};
    private static final Map<String, Deque<String>> MATCHES = new ConcurrentHashMap<>();

    private ImageSearchStandIn() {
    }

    public static void install() {
        try {
            OutsideHosts.answer("image-upload.example", ImageSearchStandIn::upload);
            OutsideHosts.answer("api.stream-service.example", ImageSearchStandIn::stream);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void upload(HttpExchange exchange) throws IOException {
        BufferedImage image = null;
        if (exchange.getRequestMethod().equals("POST") && OutsideHosts.path(exchange).equals("/Prod/postImage/")) {
            try {
                byte[] bytes = java.util.Base64.getMimeDecoder().decode(exchange.getRequestBody().readAllBytes());
                image = ImageIO.read(new ByteArrayInputStream(bytes));
            } catch (IllegalArgumentException notBase64) {
                image = null;
            }
        }
        if (image == null) {
            OutsideHosts.reply(exchange, 400, "application/json", "{\"message\":\"The body is not a Base64 image\"}");
            return;
        }
        long r = 0, g = 0, b = 0;
        int pixels = image.getWidth() * image.getHeight();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xFF;
                g += (rgb >> 8) & 0xFF;
                b += rgb & 0xFF;
            }
        }
        int[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int[] trigger : TRIGGERS) {
            double distance = Math.sqrt(Math.pow(r / (double) pixels - trigger[1], 2)
                    + Math.pow(g / (double) pixels - trigger[2], 2) + Math.pow(b / (double) pixels - trigger[3], 2));
            if (distance < bestDistance) {
                best = trigger;
                bestDistance = distance;
            }
        }
        double confidence = Math.round((1 - bestDistance / Math.sqrt(3 * 255 * 255)) * 100) / 100.0;
        String match = "{\"product\":" + best[0] + ",\"confidence\":" + confidence + "}";
        MATCHES.computeIfAbsent(STREAM, s -> new ArrayDeque<>()).add(match);
        OutsideHosts.reply(exchange, 200, "application/json", match);
    }

    private static void stream(HttpExchange exchange) throws IOException {
        String path = OutsideHosts.path(exchange);
        String query = exchange.getRequestURI().getQuery();
        if (path.equals("/eyeq-get-stream/")) {
            OutsideHosts.reply(exchange, 200, "application/json", "{\"streamName\":\"" + STREAM + "\"}");
        } else if (path.equals("/sqs/") && query != null && query.toLowerCase(Locale.ROOT).startsWith("stream=")) {
            Deque<String> matches = MATCHES.get(query.substring("stream=".length()));
            String match = matches == null ? null : matches.poll();
            OutsideHosts.reply(exchange, 200, "application/json", match != null ? match : "{\"message\":\"No match yet\"}");
        } else {
            OutsideHosts.reply(exchange, 404, "application/json", "{\"message\":\"No such resource\"}");
        }
    }
}
