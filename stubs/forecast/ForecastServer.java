/* Stand-in for the forecast web service: GET /forecast/[anything/]<lat>,<lng> answers
   {"daily":{"data":[{"apparentTemperatureHigh":<°F>}]}} from the nearest of the readings it was
   started with (a file of "latitude,longitude,fahrenheit" lines, '#' starting a comment); anything
   else is 404. Run: java forecast.ForecastServer <port> <readings file>. */
package forecast;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ForecastServer {

    public static HttpServer start(int port, File readings) throws IOException {
        final List<double[]> points = new ArrayList<>();
        for (String line : Files.readAllLines(readings.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split(",");
            points.add(new double[] {Double.parseDouble(fields[0].trim()),
                    Double.parseDouble(fields[1].trim()), Double.parseDouble(fields[2].trim())});
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/forecast/", exchange -> answer(exchange, points));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, List<double[]> points) throws IOException {
        double[] nearest = null;
        String path = exchange.getRequestURI().getPath();
        String[] point = path.substring(path.lastIndexOf('/') + 1).split(",", -1);
        if ("GET".equals(exchange.getRequestMethod()) && point.length == 2) {
            try {
                double lat = Double.parseDouble(point[0]);
                double lng = Double.parseDouble(point[1]);
                double best = Double.POSITIVE_INFINITY;
                for (double[] reading : points) {
                    // The web service forecasts for the point asked, but this picks the reading
                    // nearest by squared degree difference: for 1,1 a reading at 0,0 (2) beats one
                    // at 3,1 (4), and with no readings nothing is nearest, so the answer is 404.
                    double d = (reading[0] - lat) * (reading[0] - lat)
                            + (reading[1] - lng) * (reading[1] - lng);
                    if (d < best) {
                        best = d;
                        nearest = reading;
                    }
                }
            } catch (NumberFormatException e) {
                // not a point: 404
            }
        }
        if (nearest == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            // Only one day with one field is sent, far less than the service's daily block holds.
            byte[] body = ("{\"daily\":{\"data\":[{\"apparentTemperatureHigh\":" + nearest[2]
                    + "}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        start(port, new File(args[1]));
        System.out.println("Forecast server on http://127.0.0.1:" + port + "/forecast/");
    }
}
