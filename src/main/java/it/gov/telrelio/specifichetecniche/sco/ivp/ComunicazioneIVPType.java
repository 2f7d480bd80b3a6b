/*
 * Message body nested in Fornitura: it inherits the identificativo attribute and adds the
 * Frontespizio and DatiContabili child elements, which JAXB writes in that order.
 */
package it.gov.telrelio.specifichetecniche.sco.ivp;

import it.gov.telrelio.specifichetecniche.common.DocumentoType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the fields directly, so JAXB bypasses the accessors below; propOrder lists
 * field names, not XML element names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Comunicazione_IVP_Type", propOrder = {
    "frontespizio",
    "datiContabili"
})
public class ComunicazioneIVPType extends DocumentoType {

    // Required only affects the schema; a null field is dropped from the output XML rather than
    // rejected.
    @XmlElement(name = "Frontespizio", required = true)
    protected FrontespizioIVPType frontespizio;
    @XmlElement(name = "DatiContabili", required = true)
    protected DatiContabiliIVPType datiContabili;

    /**
     * Recupera il valore della proprietà frontespizio.
     */
    public FrontespizioIVPType getFrontespizio() {
        return frontespizio;
    }

    /**
     * Imposta il valore della proprietà frontespizio.
     */
    public void setFrontespizio(FrontespizioIVPType value) {
        this.frontespizio = value;
    }

    /**
     * Recupera il valore della proprietà datiContabili.
     */
    public DatiContabiliIVPType getDatiContabili() {
        return datiContabili;
    }

    /**
     * Imposta il valore della proprietà datiContabili.
     */
    public void setDatiContabili(DatiContabiliIVPType value) {
        this.datiContabili = value;
    }
}
