// Stand-in for the ksoap2-android library (not served by any registry here): writes the SOAP 1.1
// request envelope and reads the result out of the reply.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope {

    // When set, the parameters are written in the operation's namespace, as ASP.NET expects.
    public boolean dotNet;
    private SoapObject request;
    private String result;

    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject request) {
        this.request = request;
    }

    // The text of the operation's result element, e.g. GetBooksJSONResult.
    public Object getResponse() {
        return result;
    }

    public String write() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<v:Envelope xmlns:v=\"" + SoapEnvelope.ENV + "\""
                + " xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"><v:Body>");
        String operation = dotNet ? request.name : "n0:" + request.name;
        xml.append('<').append(operation).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
                .append(escape(request.namespace)).append("\">");
        for (PropertyInfo property : request.properties) {
            if (property.value == null) {
                xml.append('<').append(property.name).append(" i:nil=\"true\"/>");
            } else {
                xml.append('<').append(property.name).append('>').append(escape(property.value.toString()))
                        .append("</").append(property.name).append('>');
            }
        }
        return xml.append("</").append(operation).append("></v:Body></v:Envelope>").toString();
    }

    // Takes the reply's operation response element and keeps its first child's text.
    public void read(Element response) {
        Element child = firstElement(response);
        result = child == null ? "" : child.getTextContent();
    }

    public static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
