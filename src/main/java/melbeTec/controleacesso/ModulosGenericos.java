/*
 * Access modules shared by the library's apps; each code equals its field name and is matched
 * against sys_modulo.modulo in permission checks.
 */
package melbeTec.controleacesso;

/** The modules shared by the library's apps. */
public class ModulosGenericos {
    public static final ModuloAcesso SysModulo_MarcaDesmarcaConfServidor = new ModuloAcesso("SysModulo_MarcaDesmarcaConfServidor");
    public static final ModuloAcesso SysModulo_AbrirFecharCaixa = new ModuloAcesso("SysModulo_AbrirFecharCaixa");
    public static final ModuloAcesso SysModulo_MovimentoCaixa = new ModuloAcesso("SysModulo_MovimentoCaixa");
}
