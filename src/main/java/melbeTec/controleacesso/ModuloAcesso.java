package melbeTec.controleacesso;

/** A module of the system that a user may be allowed, by its code in sys_modulo.modulo. */
public class ModuloAcesso {
    /**
     * Modules are matched by this code alone; two instances with the same code guard the same
     * module.
     */
    private final String mModulo;

    public ModuloAcesso(String modulo) {
        mModulo = modulo;
    }

    public String getModulo() {
        return mModulo;
    }
}
