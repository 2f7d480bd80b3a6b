/*
 * XML root element holding one Intestazione element followed by one Comunicazione element; callers
 * fill both and marshal or unmarshal this object as the whole document.
 */
package it.gov.telrelio.specifichetecniche.sco.ivp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name makes this an anonymous type, defined inline under the root element instead
 * of as a named schema type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "intestazione",
    "comunicazione"
})
@XmlRootElement(name = "Fornitura")
public class Fornitura {

    // Nothing here checks these elements: a missing child leaves its field null after
    // unmarshalling, and a null field is omitted on output.
    @XmlElement(name = "Intestazione", required = true)
    protected IntestazioneIVPType intestazione;
    @XmlElement(name = "Comunicazione", required = true)
    protected ComunicazioneIVPType comunicazione;

    /**
     * Recupera il valore della proprietà intestazione.
     */
    public IntestazioneIVPType getIntestazione() {
        return intestazione;
    }

    /**
     * Imposta il valore della proprietà intestazione.
     */
    public void setIntestazione(IntestazioneIVPType value) {
        this.intestazione = value;
    }

    /**
     * Recupera il valore della proprietà comunicazione.
     */
    public ComunicazioneIVPType getComunicazione() {
        return comunicazione;
    }

    /**
     * Imposta il valore della proprietà comunicazione.
     */
    public void setComunicazione(ComunicazioneIVPType value) {
        this.comunicazione = value;
    }
}
