// Stand-in for the ksoap2-android library (not served by any registry here): one parameter of a
// SOAP request.
package org.ksoap2.serialization;

public class PropertyInfo {

    String name;
    Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    // The value is sent as its text; an ASP.NET service reads the type from its own signature.
    public void setType(Object type) {
    }
}
