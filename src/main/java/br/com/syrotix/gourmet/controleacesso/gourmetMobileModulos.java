/*
 * Declares one shared ModuloAcesso constant per module of the app. Each is built from a string
 * equal to its own field name.
 */
package br.com.syrotix.gourmet.controleacesso;

import melbeTec.controleacesso.ModuloAcesso;

/** The modules of the restaurant app. */
public class gourmetMobileModulos {
    /**
     * The ModuloAcesso holds the string, not the field name, so a rename has to change both
     * together to keep them equal.
     */
    public static final ModuloAcesso SysModulo_GourmetMobile = new ModuloAcesso("SysModulo_GourmetMobile");
    public static final ModuloAcesso SysModulo_Mesa = new ModuloAcesso("SysModulo_Mesa");
    public static final ModuloAcesso SysModulo_Comanda = new ModuloAcesso("SysModulo_Comanda");
    public static final ModuloAcesso SysModulo_Balcao = new ModuloAcesso("SysModulo_Balcao");
    public static final ModuloAcesso SysModulo_Delivery = new ModuloAcesso("SysModulo_Delivery");
    public static final ModuloAcesso SysModulo_Cardapio = new ModuloAcesso("SysModulo_Cardapio");
    public static final ModuloAcesso SysModulo_Cliente = new ModuloAcesso("SysModulo_Cliente");
    public static final ModuloAcesso SysModulo_Parametros = new ModuloAcesso("SysModulo_Parametros");
    public static final ModuloAcesso SysModulo_Replicacao = new ModuloAcesso("SysModulo_Replicacao");
}
