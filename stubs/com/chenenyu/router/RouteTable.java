// Stand-in for the chenenyu Router library: a table of route names and the screens they open.
package com.chenenyu.router;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> routes);
}
