// Stand-in for the geocoder server that model.ApiClient asks, which can't be reached here: it
// answers GET /geocoder?postStr={'lon':..,'lat':..,'ver':1}&type=geocode&tk=.. with the nearest
// place of the small table below. Run: java stubs/geocoder/GeocoderStub.java [port], then start
// the app with -Dgeocoder.url=http://127.0.0.1:<port>.
package geocoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike the service it imitates, which checks the tk key, this one ignores tk and every header,
 * listens on loopback only, and answers one connection at a time on a single thread.
 */
public final class GeocoderStub {
    // lon, lat, province, city, county, address
    static final String[][] PLACES = {
            {"116.3975", "39.9087", "北京市", "北京市", "东城区", "天安门"},
            {"121.4737", "31.2304", "上海市", "上海市", "黄浦区", "人民广场"},
            {"113.2644", "23.1291", "广东省", "广州市", "越秀区", "北京路"},
            {"114.0579", "22.5431", "广东省", "深圳市", "福田区", "市民中心"},
            {"120.1551", "30.2741", "浙江省", "杭州市", "西湖区", "湖滨路"},
            {"104.0665", "30.5723", "四川省", "成都市", "锦江区", "春熙路"},
            {"114.3054", "30.5931", "湖北省", "武汉市", "江岸区", "江汉路"},
            {"108.9398", "34.3416", "陕西省", "西安市", "莲湖区", "钟楼"},
    };
    // Farther than this from every place, the reply has no result.
    static final double MAX_KM = 50;
    static final Pattern COORD = Pattern.compile("'(lon|lat)':(-?[0-9.]+)");

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("geocoder stand-in on http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    // Serves on a loopback port (0 picks a free one) in a daemon thread and returns the port.
    public static int start(int port) throws Exception {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    answer(socket);
                } catch (Exception e) {
                    System.err.println("geocoder stand-in: " + e);
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return server.getLocalPort();
    }

    // The request line is read raw: the client sends the braces and quotes unescaped.
    static void answer(Socket socket) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String[] request = in.readLine().split(" ");
        while (!in.readLine().isEmpty()) {
            // headers are not needed
        }
        String target = URLDecoder.decode(request[1], StandardCharsets.UTF_8);
        String status = "200 OK";
        String body;
        Matcher m = COORD.matcher(target);
        double lon = Double.NaN, lat = Double.NaN;
        while (m.find()) {
            if (m.group(1).equals("lon")) {
                lon = Double.parseDouble(m.group(2));
            } else {
                lat = Double.parseDouble(m.group(2));
            }
        }
        if (!request[0].equals("GET") || !target.startsWith("/geocoder?")) {
            status = "404 Not Found";
            body = "{\"status\":\"404\",\"msg\":\"not found\"}";
        } else if (Double.isNaN(lon) || Double.isNaN(lat)) {
            status = "400 Bad Request";
            body = "{\"status\":\"400\",\"msg\":\"postStr needs lon and lat\"}";
        } else {
            body = reply(lon, lat);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    static String reply(double lon, double lat) {
        String[] best = null;
        double bestKm = Double.MAX_VALUE;
        for (String[] place : PLACES) {
            double km = distanceKm(lon, lat, Double.parseDouble(place[0]), Double.parseDouble(place[1]));
            if (km < bestKm) {
                bestKm = km;
                best = place;
            }
        }
        if (bestKm > MAX_KM) {
            return "{\"status\":\"1\",\"msg\":\"no place near this point\"}";
        }
        String direction = (lat >= Double.parseDouble(best[1]) ? "北" : "南") + (lon >= Double.parseDouble(best[0]) ? "东" : "西");
        int meters = (int) Math.round(bestKm * 1000);
        String formatted = best[2].equals(best[3]) ? best[3] + best[4] + best[5] : best[2] + best[3] + best[4] + best[5];
        return String.format(Locale.ROOT, "{\"status\":\"0\",\"msg\":\"ok\",\"result\":{\"formatted_address\":\"%s\","
                        + "\"location\":{\"lon\":%s,\"lat\":%s},\"addressComponent\":{\"address\":\"%s\",\"address_distance\":%d,"
                        + "\"address_position\":\"%s\",\"county\":\"%s\",\"city\":\"%s\",\"province\":\"%s\",\"nation\":\"中国\"}}}",
                formatted, lon, lat, best[5], meters, direction, best[4], best[3], best[2]);
    }

    // Great-circle distance on a sphere of the earth's mean radius.
    static double distanceKm(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }
}
