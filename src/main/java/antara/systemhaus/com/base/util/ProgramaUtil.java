package antara.systemhaus.com.base.util;

public class ProgramaUtil {

    /**
     * This program's code, sent with the requests that the backend filters by program.
     */
    public static final String CDPROGRAMA = "CHSTOCKPROVIDEDTOVENDOR";
}
