package org.obrodor.ThailandTourismMap;

/**
 * Base URL of the app's web service. The system property "service.url" points it elsewhere, such
 * as a stand-in on this machine.
 */
public class Service {

    public static String URLMain = System.getProperty("service.url", "http://maps.example/Map");
}
