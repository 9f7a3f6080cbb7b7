// Stand-in, not the CabVi API: a plain HTTP server on 127.0.0.1 answering the routes that the app
// calls (orders, clients, test). It keeps every request it received and answers "success"
// to a well-formed request and "incorrect" otherwise. Start: java -cp target/classes cabvi.CabViApiStandIn 8080
package cabvi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CabViApiStandIn implements Runnable {

    /** One request as received: method, decoded path segments after /CabVi/, form fields. */
    public static class Received {
        public final String method;
        public final List<String> path;
        public final Map<String, String> fields;
        public final String answer;

        Received(String method, List<String> path, Map<String, String> fields, String answer) {
            this.method = method;
            this.path = path;
            this.fields = fields;
            this.answer = answer;
        }
    }

    public final List<Received> received = Collections.synchronizedList(new ArrayList<Received>());
    private final ServerSocket server;

    public CabViApiStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this, "cabvi-api");
        thread.setDaemon(true);
        thread.start();
    }

    /** The address to put in the app's "api_host" setting. */
    public String address() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    @Override
    public void run() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                serve(socket);
            } catch (IOException e) {
                // closed, or a client that went away
            }
        }
    }

    private void serve(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String[] line = in.readLine().split(" ");
        int length = 0;
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            if (header.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(header.substring(15).trim());
            }
        }
        char[] body = new char[length];
        for (int read = 0; read < length; ) {
            read += in.read(body, read, length - read);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        parseForm(new String(body), fields);
        List<String> path = new ArrayList<>();
        for (String segment : line[1].split("/")) {
            if (!segment.isEmpty()) {
                path.add(URLDecoder.decode(segment, "UTF-8"));
            }
        }
        String answer = wellFormed(line[0], path, fields) ? "success" : "incorrect";
        received.add(new Received(line[0], path, fields, answer));
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        OutputStream os = socket.getOutputStream();
        os.write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + out.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        os.write(out);
        os.flush();
    }

    private static void parseForm(String form, Map<String, String> fields) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** The routes: /CabVi/Api/Commandes/{compte}/{numero}/{type}s-{qte}/{client}/{demandeur},
     *  /CabVi/Api/Clients/{nom}/{telephone}/{code}, /CabVi/Test. */
    static boolean wellFormed(String method, List<String> path, Map<String, String> fields) {
        if (path.size() < 2 || !path.get(0).equals("CabVi")) {
            return false;
        }
        String route = path.get(1);
        if (route.equals("Api") && path.size() == 8 && path.get(2).equals("Commandes")) {
            return path.get(5).matches("\\w+s-\\d+") && path.get(4).matches("\\+?\\d+") && path.get(6).matches("\\+?\\d+");
        }
        if (route.equals("Api") && path.size() == 6 && path.get(2).equals("Clients")) {
            return path.get(4).matches("\\d+");
        }
        if (route.equals("Test") && method.equals("POST")) {
            return notEmpty(fields.get("clt_name")) && notEmpty(fields.get("clt_num"));
        }
        return false;
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static void main(String[] args) throws Exception {
        CabViApiStandIn api = new CabViApiStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("CabVi API stand-in on " + api.address());
        Thread.currentThread().join();
    }
}
