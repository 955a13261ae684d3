// Stand-in for the app's servers: the answer to one address of the stand-in server.
package standin.server;

/** Answers one address (host + path) of the stand-in server. */
public interface Handler {

    /** Returns a Gson-serialisable answer object, a String sent as it is, or the bytes of a PNG picture. */
    Object handle(Request req) throws Exception;
}
