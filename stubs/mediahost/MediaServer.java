// Stand-in for the public media host that the wallpaper screen downloads from, which these machines
// cannot reach. The JVM is pointed at it as its http proxy (http.proxyHost, http.proxyPort), so the
// app's URL stays as it is. GET of a path whose file name ends in <W>x<H>.jpg answers a real JPEG of
// W x H pixels in one colour made from the name; any other path answers 404.
// It answers application/octet-stream: on the JDK, URL.getContent() turns image/jpeg into an AWT
// image producer, while octet-stream gives the InputStream that Android gives for any type.
package mediahost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class MediaServer implements HttpHandler {

	static final Pattern FILE = Pattern.compile("([^/]*?)(\\d+)x(\\d+)\\.jpg");

	/** The paths asked for, in order. */
	public final List<String> requests = new CopyOnWriteArrayList<String>();
	HttpServer server;

	public static MediaServer start(int port) throws IOException {
		MediaServer media = new MediaServer();
		media.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		media.server.createContext("/", media);
		media.server.start();
		return media;
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		requests.add(path);
		Matcher m = FILE.matcher(path.substring(path.lastIndexOf('/') + 1));
		if (!exchange.getRequestMethod().equals("GET") || !m.matches()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		BufferedImage image = new BufferedImage(Integer.parseInt(m.group(2)),
				Integer.parseInt(m.group(3)), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(m.group(1).hashCode() & 0xFFFFFF));
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.dispose();
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", jpeg);

		exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
		exchange.sendResponseHeaders(200, jpeg.size());
		OutputStream out = exchange.getResponseBody();
		jpeg.writeTo(out);
		out.close();
	}
}
