// Stand-in for the telemetry web service, which can't be had here: a small working replacement on the
// JDK's HTTP server. Run: java stubs/TelemetryServer.java PORT KEY...
package stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TelemetryServer {

	public final List<String> records = new ArrayList<>();
	public final HttpServer server;

	// A post to /tm with a known key in X-Api-Key is kept, printed and answered with its number
	public TelemetryServer(int port, String... keys) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/tm", x -> {
			String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			int status = 200;
			String reply;
			if (!Arrays.asList(keys).contains(x.getRequestHeaders().getFirst("X-Api-Key"))) {
				status = 401;
				reply = "{\"message\":\"Invalid API key\"}";
			} else {
				records.add(body);
				System.out.println(records.size() + " " + body);
				reply = "{\"record\":" + records.size() + "}";
			}
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			x.getResponseHeaders().set("Content-Type", "application/json");
			x.sendResponseHeaders(status, out.length);
			x.getResponseBody().write(out);
			x.close();
		});
		server.start();
	}

	public static void main(String[] args) throws IOException {
		new TelemetryServer(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
	}
}
