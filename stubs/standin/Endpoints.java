/*
 * Part of the stand-in for the app's backend server (see BackendServer): joins every area's
 * endpoints to the server.
 */
package standin;

public class Endpoints {

    public static void registerAll(BackendServer server) {
        AccountEndpoints.register(server);
        HomeEndpoints.register(server);
        MineEndpoints.register(server);
        MsgEndpoints.register(server);
        TabEndpoints.register(server);
        MiscEndpoints.register(server);
        RestEndpoints.register(server);
        ImEndpoints.register(server);
        PageEndpoints.register(server);
        QiniuEndpoints.register(server);
    }
}
