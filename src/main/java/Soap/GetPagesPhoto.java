package Soap;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Calls GetPagesPhoto for one book and returns the reply as plain text.
 */
public class GetPagesPhoto {

    // Soap Consts
    public final String SOAP_ACTION = "http://tempuri.org/GetPagesPhoto";
    public final String OPERATION_NAME = "GetPagesPhoto";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.bookservice.example/services/BookService.asmx";



    // Web Service Method Call
    public String Call(String bookID) {

        // Create request
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        // Property which holds input parameters
        PropertyInfo param1 = new PropertyInfo();

        // Set param1
        param1.setName("bookID");
        // The name bookID must match this operation's parameter. GetPagesJSON in BookIndexSoap
        // uses id instead.
        param1.setValue(bookID);
        // Declared Integer although passed as text, so the id should hold only digits.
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
