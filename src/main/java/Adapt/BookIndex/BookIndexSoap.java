package Adapt.BookIndex;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Calls GetPagesJSON for one book and returns the reply as plain text.
 */
public class BookIndexSoap {

    // Soap Consts
    public final String SOAP_ACTION = "http://tempuri.org/GetPagesJSON";
    public final String OPERATION_NAME = "GetPagesJSON";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.bookservice.example/services/BookService.asmx";



    // Web Service Method Call
    public String Call(String bookID) {

        // Create request
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        // Property which holds input parameters
        PropertyInfo param1 = new PropertyInfo();

        // Set param1
        param1.setName("id");
        // The id arrives as text but is declared Integer below, so it should hold only digits.
        param1.setValue(bookID);
        param1.setType(Integer.class);

        // Add param1 properties to the request
        request.addProperty(param1);

        //Create envelope
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // Makes ksoap2 write the parameters in the namespace-qualified form ASP.NET services
        // expect.
        envelope.dotNet = true;

        // Set output SOAP object
        envelope.setOutputSoapObject(request);

        //Create HTTP call object
        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

        Object response;
        try {
            // Invoke web service
            androidHttpTransport.call(SOAP_ACTION, envelope);
            // Get the response
            response = envelope.getResponse();
        } catch (Exception e) {
            // A failure reaches the caller as an exception, never as a reply it would read as data.
            throw new RuntimeException(e);
        }
        return response.toString();

    }

}
