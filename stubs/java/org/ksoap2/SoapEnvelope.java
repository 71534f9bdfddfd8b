// Stand-in for the ksoap2-android library (not served by any registry here): only the members
// that this app calls, doing the real SOAP 1.1 work over HttpURLConnection.
package org.ksoap2;

public class SoapEnvelope {

    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
}
