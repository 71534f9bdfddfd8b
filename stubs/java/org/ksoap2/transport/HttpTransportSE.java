// Stand-in for the ksoap2-android library (not served by any registry here): POSTs the envelope
// to the service and hands the reply back to it; a SOAP Fault or an HTTP error throws.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.w3c.dom.Element;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Content-Type is always text/xml here, whatever the envelope's SOAP version, whereas
        // ksoap2 sends application/soap+xml for SOAP 1.2 envelopes.
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.write().getBytes("UTF-8"));
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        Element response = null;
        if (in != null) {
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
                response = SoapSerializationEnvelope.firstElement(
                        root.getElementsByTagNameNS(SoapEnvelope.ENV, "Body").item(0));
            } catch (Exception e) {
                // Not a SOAP reply; the status decides below.
            } finally {
                in.close();
            }
        }
        if (response != null && "Fault".equals(response.getLocalName())) {
            throw new IOException("SoapFault - faultcode: '" + text(response, "faultcode")
                    + "' faultstring: '" + text(response, "faultstring") + "'");
        }
        if (status >= 400 || response == null) {
            throw new IOException("HTTP request failed, HTTP status: " + status);
        }
        envelope.read(response);
    }

    private static String text(Element parent, String name) {
        return parent.getElementsByTagName(name).item(0).getTextContent();
    }
}
