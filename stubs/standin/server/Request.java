// Stand-in for the app's servers: one request as the stand-in server's handlers see it.
package standin.server;

import java.util.Map;

/** A parsed request: query, form and decrypted body parameters are merged into {@link #params}. */
public final class Request {
    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> params;
    /** The body as sent (UTF-8 text). */
    public final String body;
    /** The plain text of a DESede-encrypted body, or null when the body was not encrypted. */
    public final String decrypted;

    Request(String method, String host, String path, Map<String, String> params, String body, String decrypted) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.params = params;
        this.body = body;
        this.decrypted = decrypted;
    }

    public String param(String name) {
        return params.get(name);
    }
}
