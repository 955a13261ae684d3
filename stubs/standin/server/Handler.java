// Stand-in for the app's servers: the answer to one address of the stand-in server.
package standin.server;

/** Answers one address (host + path) of the stand-in server. */
public interface Handler {

    /** Returns a Gson-serialisable answer object, or a String sent as it is. */
    Object handle(Request req) throws Exception;
}
