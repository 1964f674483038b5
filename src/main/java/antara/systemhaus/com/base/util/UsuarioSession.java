/*
 * One eagerly created instance holds the session for the whole process. logIn overwrites both
 * fields, logOut sets both to null, and nothing else changes them.
 */
package antara.systemhaus.com.base.util;

/**
 * The logged-in user and company, shared by every screen.
 */
public class UsuarioSession {

    private static final UsuarioSession INSTANCE = new UsuarioSession();

    private String userName;
    private Integer cdEmpresaLogada;

    public static UsuarioSession getInstance() {
        return INSTANCE;
    }

    public void logIn(String userName, Integer cdEmpresaLogada) {
        this.userName = userName;
        this.cdEmpresaLogada = cdEmpresaLogada;
    }

    public void logOut() {
        logIn(null, null);
    }

    public String getUserName() {
        return userName;
    }

    public Integer getCdEmpresaLogada() {
        return cdEmpresaLogada;
    }
}
