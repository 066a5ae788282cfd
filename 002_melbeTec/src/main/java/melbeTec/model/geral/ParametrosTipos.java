package melbeTec.model.geral;

/** The enumerations behind the parameters' coded values, stored by ordinal. */
public class ParametrosTipos {

    public enum DescontoTipo {
        NAO
    }
}
