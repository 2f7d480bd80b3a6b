package it.gov.telrelio.specifichetecniche.sco.ivp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intestazione_IVP_Type", propOrder = {
    "codiceFornitura",
    "codiceFiscaleDichiarante",
    "codiceCarica"
})
public class IntestazioneIVPType {

    @XmlElement(name = "CodiceFornitura", required = true)
    protected String codiceFornitura;
    @XmlElement(name = "CodiceFiscaleDichiarante")
    protected String codiceFiscaleDichiarante;
    @XmlElement(name = "CodiceCarica")
    protected String codiceCarica;

    /**
     * Recupera il valore della proprietà codiceFornitura.
     */
    public String getCodiceFornitura() {
        return codiceFornitura;
    }

    /**
     * Imposta il valore della proprietà codiceFornitura.
     */
    public void setCodiceFornitura(String value) {
        this.codiceFornitura = value;
    }

    /**
     * Recupera il valore della proprietà codiceFiscaleDichiarante.
     */
    public String getCodiceFiscaleDichiarante() {
        return codiceFiscaleDichiarante;
    }

    /**
     * Imposta il valore della proprietà codiceFiscaleDichiarante.
     */
    public void setCodiceFiscaleDichiarante(String value) {
        this.codiceFiscaleDichiarante = value;
    }

    /**
     * Recupera il valore della proprietà codiceCarica.
     */
    public String getCodiceCarica() {
        return codiceCarica;
    }

    /**
     * Imposta il valore della proprietà codiceCarica.
     */
    public void setCodiceCarica(String value) {
        this.codiceCarica = value;
    }
}
