package com.zenvevan.adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Ad server stand-in: the SDK's configuration server, which cannot be reached from here, as a
 * small HTTP server on 127.0.0.1. It serves the plain files in stubs/adserver/files: url2.json
 * and the per-package switches under /app/ (its own address put in for {{base}}), a zip of the
 * files in zip/ as /app/ads.zip, and the placeholder images in img/ under /img/ (a query string
 * is ignored, so one image serves many ad urls). The SDK is pointed at it by the mysdk.json_url
 * setting.
 */
public class AdServer {

	private static final File FILES = new File("stubs/adserver/files");

	private final HttpServer server;
	private final Map<String, byte[]> served = new ConcurrentHashMap<String, byte[]>();
	public final String base;

	public AdServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		for (File file : FILES.listFiles()) {
			if (file.isFile()) served.put("/app/" + file.getName(), read(file));
		}
		for (File file : new File(FILES, "img").listFiles()) {
			served.put("/img/" + file.getName(), Files.readAllBytes(file.toPath()));
		}
		zip(new File(FILES, "zip").list());
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = served.get(exchange.getRequestURI().getPath());
				exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
				if (body != null) {
					OutputStream out = exchange.getResponseBody();
					out.write(body);
				}
				exchange.close();
			}
		});
		server.start();
	}

	/** The address of url2.json, for the mysdk.json_url setting. */
	public String url() {
		return base + "/app/url2.json";
	}

	/** Serves, as /app/ads.zip, a zip of these files of zip/. */
	public void zip(String... names) throws IOException {
		Arrays.sort(names);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		for (String name : names) {
			zip.putNextEntry(new ZipEntry(name));
			zip.write(read(new File(new File(FILES, "zip"), name)));
			zip.closeEntry();
		}
		zip.close();
		served.put("/app/ads.zip", bytes.toByteArray());
	}

	public void stop() {
		server.stop(0);
	}

	private byte[] read(File file) throws IOException {
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		return text.replace("{{base}}", base).getBytes(StandardCharsets.UTF_8);
	}
}
