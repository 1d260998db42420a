// Stand-in for the Ping++ SDK (not served): holds the API key.
package com.pingplusplus;

public class Pingpp {

    public static String apiKey;
}
